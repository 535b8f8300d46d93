/*
 * Runs the signed-in driver's main screen: onCreate starts the location service and asks for GPS,
 * onStart and onStop register and unregister the GPS status receiver, and initView wires the
 * drawer. Each drawer action calls a view model and observes its LiveData with a lambda that
 * updates the switch, the orders list or a snackbar, and sends NOT_AUTH to the session time-out.
 * The check-in switch follows UserUtil's online flag: it is reset from it after loading orders and
 * after a failed check-in/out. initToolbar needs drawerLayout, so initView must run first.
 */
package com.jalrito.beedriver.ui.main.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.CheckInOut;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.gps.GpsUtils;
import com.jalrito.beedriver.service.LocationService;
import com.jalrito.beedriver.ui.base.BaseActivity;
import com.jalrito.beedriver.ui.main.auth.SignInActivity;
import com.jalrito.beedriver.ui.main.drawerMenu.DrawerSharedActivity;
import com.jalrito.beedriver.ui.main.order.fragment.OrderFragment;
import com.jalrito.beedriver.ui.main.order.other.InviteFriendDialog;
import com.jalrito.beedriver.ui.main.order.other.OrderAdapter;
import com.jalrito.beedriver.utils.Constant;
import com.jalrito.beedriver.viewModel.CheckInOutViewModel;
import com.jalrito.beedriver.viewModel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The driver's home. It shows the order screen (or the bill named by a notification), starts the
 * location service, asks for GPS and shows the GPS status the service broadcasts. Its drawer holds
 * the driver's name, check in/out, the driver's orders, invite a friend, the About, Download maps
 * and Payment report screens, and log out.
 */
public class MainActivity extends BaseActivity {

    // Check-in/out status values sent to the backend.
    private static final int CHECK_IN = 1;
    /**
     * Only these two values are ever sent, chosen by the switch state in checkInOut.
     */
    private static final int CHECK_OUT = 3;

    /**
     * Filled by Dagger; initView builds both view models from it, so injection must come before
     * initView.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private CheckInOutViewModel checkInOutViewModel;
    private OrderViewModel orderViewModel;
    private DrawerLayout drawerLayout;
    private TextView gpsStatus;
    private SwitchCompat checkInOutSwitch;
    private TextView ordersEmpty;
    /**
     * Refilled in place rather than replaced, then the adapter it was handed to is told the data
     * changed.
     */
    private final List<BillsOrder> driverOrders = new ArrayList<>();
    private OrderAdapter orderAdapter;

    /**
     * LocationService reports on every tick whether it had a position since the last one.
     */
    private final BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra reads as false, so the banner shows GPS off.
            showGpsStatus(intent.getBooleanExtra("status", false));
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of the activity; starting a service that already runs does not
        // create a second one.
        ContextCompat.startForegroundService(this, new Intent(this, LocationService.class));
        // GpsUtils' result goes to the same showGpsStatus as the broadcasts, so both sources drive
        // one banner.
        new GpsUtils(this).turnGPSOn(this::showGpsStatus);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the activity is visible; broadcasts sent while it is stopped are
        // missed, and the banner catches up on the service's next report.
        LocalBroadcastManager.getInstance(this).registerReceiver(gpsStatusReceiver, new IntentFilter("LocationService"));
    }

    @Override
    protected void onStop() {
        // Unregistering before super mirrors the order in onStart and stops updates to the views
        // of a stopped activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(gpsStatusReceiver);
        super.onStop();
    }

    @Override
    public void initView() {
        // Both view models are scoped to this activity, so they and their LiveData survive
        // configuration changes.
        checkInOutViewModel = ViewModelProviders.of(this, viewModelFactory).get(CheckInOutViewModel.class);
        orderViewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderViewModel.class);
        drawerLayout = findViewById(R.id.drawer_layout);
        gpsStatus = findViewById(R.id.gps_status_textView);
        checkInOutSwitch = findViewById(R.id.drawer_check_in_out_switch);
        ordersEmpty = findViewById(R.id.drawer_orders_empty);
        RecyclerView ordersRecyclerView = findViewById(R.id.drawer_orders_recycler_view);
        TextView driverName = findViewById(R.id.drawer_driver_name);

        driverName.setText(UserUtil.getUsername());
        // The switch starts from the stored online flag and is set again each time the drawer
        // loads orders.
        checkInOutSwitch.setChecked(UserUtil.isOnline());
        orderAdapter = new OrderAdapter(driverOrders, this::showDrawerOrder);
        ordersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ordersRecyclerView.setAdapter(orderAdapter);

        // A click has already flipped the switch: its new state is the one asked for.
        checkInOutSwitch.setOnClickListener(v -> checkInOut(checkInOutSwitch.isChecked()));
        findViewById(R.id.drawer_invite_friend).setOnClickListener(v -> showInviteFriendDialog());
        findViewById(R.id.drawer_about).setOnClickListener(v -> openDrawerScreen(0));
        findViewById(R.id.drawer_download_maps).setOnClickListener(v -> openDrawerScreen(1));
        findViewById(R.id.drawer_payment_report).setOnClickListener(v -> openDrawerScreen(2));
        findViewById(R.id.drawer_logout).setOnClickListener(v -> logout());
        // The orders list is loaded each time the drawer opens, so it shows their current state.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                loadDriverOrders();
            }
        });
    }

    @Override
    public void setFragmentPlace() {
        fragmentPlace = findViewById(R.id.container);
        // A notification names the bill to open; -1 shows the driver's current order.
        int billId = getIntent().getIntExtra(Constant.BILL_ORDER_ID_KEY, -1);
        // One fragment serves both cases: a null order with the bill id here, a tapped order with
        // -1 in showDrawerOrder.
        show_fragment(OrderFragment.newInstance(null, false, billId));
    }

    @Override
    protected void initToolbar() {
        Toolbar toolbar = setToolbar(false, R.string.app_name);
        // This toggle is a second drawer listener beside the one from initView, and syncState sets
        // its icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.main_drawer_open, R.string.main_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does the activity's
        // default back run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    private void showGpsStatus(boolean hasLocation) {
        // Example: true shows the on text on dark green, false the off text on dark red.
        gpsStatus.setText(hasLocation ? R.string.main_gps_on : R.string.main_gps_off);
        gpsStatus.setBackgroundColor(ContextCompat.getColor(this,
                hasLocation ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));
    }

    private void loadDriverOrders() {
        orderViewModel.getOrders();
        orderViewModel.getOrderResponseLiveData().observe(this, stateData -> {
            switch (stateData.getStatus()) {
                case SUCCESS:
                    // Cleared and refilled rather than appended, so repeated loads do not
                    // duplicate orders; null data leaves the list empty.
                    driverOrders.clear();
                    if (stateData.getData() != null)
                        driverOrders.addAll(stateData.getData());
                    orderAdapter.notifyDataSetChanged();
                    // The text is reset here because an earlier error may have put its message
                    // into the same view.
                    ordersEmpty.setText(R.string.main_no_orders);
                    ordersEmpty.setVisibility(driverOrders.isEmpty() ? View.VISIBLE : View.GONE);
                    // The orders answer also carries the driver's online state.
                    checkInOutSwitch.setChecked(UserUtil.isOnline());
                    break;
                case ERROR:
                    // On error the list keeps its last orders, and the empty view shows the error
                    // text instead.
                    ordersEmpty.setText(stateData.getError());
                    ordersEmpty.setVisibility(View.VISIBLE);
                    break;
                case NOT_AUTH:
                    sessionTimeOut();
                    break;
            }
        });
    }

    private void showDrawerOrder(BillsOrder order) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // A tapped order opens with true and no bill id, unlike the notification path in
        // setFragmentPlace.
        show_fragment(OrderFragment.newInstance(order, true, -1));
    }

    private void checkInOut(boolean checkIn) {
        checkInOutViewModel.checkInOut(checkIn ? CHECK_IN : CHECK_OUT);
        checkInOutViewModel.getCheckInOutResponseLiveData().observe(this, stateData -> {
            // The switch is disabled while a request is in flight, so the driver cannot send
            // another before this answer arrives.
            checkInOutSwitch.setEnabled(stateData.getStatus() != StateData.DataStatus.LOADING);
            switch (stateData.getStatus()) {
                case SUCCESS:
                    CheckInOut checkInOut = stateData.getData();
                    // The server's answer, not the switch, sets the stored flag; example: tapping
                    // to check in when the answer's data is false leaves the flag and the switch
                    // off.
                    UserUtil.setIsDriverOnline(checkInOut.isData());
                    UserUtil.setIsApn(checkInOut.getConnectionChannel());
                    checkInOutSwitch.setChecked(checkInOut.isData());
                    showSnackBarSuccess(getString(checkInOut.isData() ? R.string.main_checked_in : R.string.main_checked_out));
                    break;
                case ERROR:
                    // The state did not change: the switch goes back to it.
                    checkInOutSwitch.setChecked(UserUtil.isOnline());
                    showSnackBarError(stateData.getError());
                    break;
                case NOT_AUTH:
                    sessionTimeOut();
                    break;
            }
        });
    }

    private void showInviteFriendDialog() {
        // The drawer is closed first, so the dialog is not left showing over an open drawer.
        drawerLayout.closeDrawer(GravityCompat.START);
        InviteFriendDialog.getInstance(this, getString(R.string.main_invite_friend_message), this::inviteFriend).showDialog();
    }

    /**
     * Receives the number entered in the dialog and sends it through the check-in view model; the
     * answer's message becomes the success snackbar.
     */
    private void inviteFriend(String number) {
        checkInOutViewModel.inviteFriend(number);
        checkInOutViewModel.getInviteFriendResponseLiveData().observe(this, stateData -> {
            switch (stateData.getStatus()) {
                case SUCCESS:
                    showSnackBarSuccess(stateData.getData().getMsg());
                    break;
                case ERROR:
                    showSnackBarError(stateData.getError());
                    break;
                case NOT_AUTH:
                    sessionTimeOut();
                    break;
            }
        });
    }

    /**
     * 0 is About, 1 is Download maps, 2 is Payment report.
     */
    private void openDrawerScreen(int drawerType) {
        // The drawer is closed first, so it is shut when the driver comes back from the opened
        // screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        Intent intent = new Intent(this, DrawerSharedActivity.class);
        intent.putExtra(Constant.drawerType, drawerType);
        startActivity(intent);
    }

    /**
     * Sign-in is started and this activity finished, so back from sign-in does not return to the
     * order screen.
     */
    private void logout() {
        UserUtil.logout();
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }
}
