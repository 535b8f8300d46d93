/*
 * Shows the driver's current bill and lets the driver accept it, sending one captured location fix
 * with the acceptance. onCreate asks for location permissions. initFragment reads the arguments,
 * starts location updates, or shows a rationale dialog and waits, and then either shows the passed
 * bill or calls fetchData. fetchData loads one bill's details when a bill id was given, and the
 * driver's order list otherwise. handleData sends list responses to handleOrder, which picks a
 * screen from the driver status. It sends the accept response to saving the accepted order,
 * starting socket tracking and opening OrderDetailsFragment. The location listener keeps the first
 * fix and then unregisters itself.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.OrderDetails;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.gps.GPSLocation;
import com.jalrito.beedriver.interfaces.GetData;
import com.jalrito.beedriver.socket.SocketSingelton;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.jalrito.beedriver.utils.Constant;
import com.jalrito.beedriver.utils.OrderState;
import com.jalrito.beedriver.viewModel.OrderViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderViewModel> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, GetData {


    /**
     * Used by both permission requests; onRequestPermissionsResult counts a grant as success only
     * under this code.
     */
    private final static int LOCATION_PERMISSIONS_REQUEST_CODE = 1022;
    private TextView username;
    private TextView emptyOrder;
    private RelativeLayout orderRlt;
    private TextView restaurantName;
    private TextView restaurantArea;
    private TextView customerArea;
    private TextView time;
    private TextView sender;
    private TextView orderNum;
    private Button submit;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The bill on screen. It is set from the arguments, from a details response, or from the first
     * element of the order list, and read by showData, handleOrder, onClick and the accept branch
     * of handleData.
     */
    private BillsOrder billsOrder;
    /**
     * When true, initFragment shows the bill from the arguments directly instead of fetching.
     */
    private boolean isDrawer = false;
    private TextView ghostFee;
    private LinearLayout ghostFeeLyn;
    private LocationManager locationManager;
    /**
     * Last fix kept by locationListener; it stays null until the first fix arrives and is passed
     * to acceptOrder and startTracking.
     */
    private Location location;
    /**
     * -1 means no specific bill and makes fetchData load the order list. When arguments exist, the
     * value passed to newInstance replaces it.
     */
    private int notificationBillId = -1;
    /**
     * Set when initFragment returned to wait for the permissions, so their grant loads the data.
     */
    private boolean isWaitingForPermissions = false;

    @Override
    protected Class<OrderViewModel> getViewModel() {
        return OrderViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order;
    }

    /**
     * Packs the bill, the drawer flag and the bill id into the arguments, which initFragment
     * unpacks.
     */
    public static OrderFragment newInstance(BillsOrder billsOrder, boolean isDrawer, int billId) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.BILL_ORDER_KEY, billsOrder);
        bundle.putBoolean(Constant.IS_DRAWER, isDrawer);
        bundle.putInt(Constant.BILL_ORDER_ID_KEY, billId);
        Log.d("AppAction", "Bill id in newInstance : " + billId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for both location permissions as soon as the fragment is created; the answer
        // arrives in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSIONS_REQUEST_CODE);
    }

    @Override
    protected void initViews() {
        submit = parent.findViewById(R.id.button_submit);
        swipeRefresh = parent.findViewById(R.id.swipe_refresh);
        username = parent.findViewById(R.id.driver_name_textView);
        emptyOrder = parent.findViewById(R.id.empty_order);
        orderRlt = parent.findViewById(R.id.order_rlt);
        restaurantName = parent.findViewById(R.id.restaurant_name_textView);
        restaurantArea = parent.findViewById(R.id.restaurant_area_textView);
        customerArea = parent.findViewById(R.id.customer_area_textView);
        time = parent.findViewById(R.id.time_textView);
        sender = parent.findViewById(R.id.sender_textView);
        ghostFee = parent.findViewById(R.id.ghost_fee);
        ghostFeeLyn = parent.findViewById(R.id.ghost_fee_lyn);
        orderNum = parent.findViewById(R.id.order_num_textView);
        // The LocationManager is obtained here so initFragment and onRequestPermissionsResult can
        // register the listener.
        locationManager = (LocationManager) parent.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void initEvents() {
        submit.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        if (getArguments() != null) {
            billsOrder = (BillsOrder) getArguments().getSerializable(Constant.BILL_ORDER_KEY);
            isDrawer = getArguments().getBoolean(Constant.IS_DRAWER);
            notificationBillId = getArguments().getInt(Constant.BILL_ORDER_ID_KEY);
        } else {
            billsOrder = null;
        }
        Log.d("AppAction", "Bill id in initFragment : " + notificationBillId);
        username.setText(UserUtil.getUsername());
        // Below API 23 permissions are granted at install, so the else branch starts updates
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (parent.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    parent.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The network provider is preferred when enabled, otherwise GPS, with a 1000 ms
                // minimum interval and a 0 m minimum distance.
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
                else
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
            } else {
                // If permissions are missing and no rationale is needed, execution falls through
                // and loads the data without location updates; a later grant starts them in
                // onRequestPermissionsResult.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(parent);
                    builder.setMessage("الرجاء إعطاء كامل الصلاحيات للمتابعة");
                    builder.setCancelable(false);
                    builder.setPositiveButton("حسناً", (dialog, which) -> {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSIONS_REQUEST_CODE);
                    }).show();
                    // The dialog cannot be cancelled and its button repeats the request. The flag
                    // makes a later grant rerun initFragment, because this return skips loading
                    // the data.
                    isWaitingForPermissions = true;
                    return;
                }
            }
        } else {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            else
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        }
        // In the drawer case the bill from the arguments is shown as is; otherwise it comes from
        // the network.
        if (isDrawer)
            showData();
        else
            fetchData();
    }

    @Override
    public void onClick(View v) {
        // Only submit has this listener, so any click is an accept attempt. The stored location,
        // which may still be null, goes with the request.
        if (GPSLocation.canGetLocation()) {
            viewModel.acceptOrder(billsOrder.getBillId(), billsOrder.getBillDriverId(), location);
            viewModel.getAcceptOrder().observe(this, this::handleData);
            // The tracking bill id is saved right after the request starts, before its response
            // arrives.
            UserUtil.setTrackingBillId(String.valueOf(billsOrder.getBillId()));
        } else {
            showSettingsAlertForLocation();
        }
    }

    /**
     * Keeps the first fix received while a location permission is held and then removes itself, so
     * each registration yields at most one fix. The other callbacks only log.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            Log.d("MyLocation", "location Changed");
            if (locationManager != null)
                if (ContextCompat.checkSelfPermission(parent, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(parent, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    OrderFragment.this.location = location;
                    locationManager.removeUpdates(locationListener);
                }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("MyLocation", "location Provider Status Changed");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d("MyLocation", "location Provider Enabled");

        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d("MyLocation", "location Provider Disabled");
        }
    };

    @Override
    public void onDestroyView() {
        // The listener may still be waiting for its first fix; initFragment asks again when the
        // view comes back.
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    @Override
    public void fetchData() {
        if (notificationBillId != -1) {
            Log.d("AppAction", "Bill id in getOrdersDetails : " + notificationBillId);
            viewModel.getOrdersDetails(notificationBillId);
            // This observer mirrors handleData but shows the returned bill directly, without the
            // status routing done by handleOrder.
            viewModel.getOrderDetailsLiveData().observe(this, stateData -> {
                switch (stateData.getStatus()) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        hideLoading();
                        OrderDetails orderDetails = stateData.getData();
                        if (orderDetails != null) {
                            billsOrder = orderDetails.getBill();
                            showData();
                        }
                        break;
                    case ERROR:
                        hideLoading();
                        parent.showSnackBarError(stateData.getError());
                        break;
                    case NOT_AUTH:
                        parent.sessionTimeOut();
                        break;
                }
            });
        } else {
            Log.d("AppAction", "Bill id in getOrders : " + notificationBillId);
            viewModel.getOrders();
            viewModel.getOrderResponseLiveData().observe(this, this::handleData);
        }
    }

    @Override
    public void handleData(StateData data) {
        switch (data.getStatus()) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // A list (or no bills at all) is the orders response; anything else is the
                // accept-order response
                if (data.getData() == null || data.getData() instanceof List) {
                    // The cast is unchecked; the list is taken to hold BillsOrder items.
                    List<BillsOrder> billsOrders = data.getData() == null ? (new ArrayList<>()) : (List<BillsOrder>) data.getData();
                    if (billsOrders.isEmpty())
                        showEmptyData();
                    else {
                        billsOrder = billsOrders.get(0);
                        handleOrder();
                    }
                } else {
                    // The accept branch reads billsOrder, the bill the driver just accepted, for
                    // its restaurant coordinates and id.
                    UserUtil.setRestLngLat(new LatLng(billsOrder.getRestaurantLat(), billsOrder.getRestaurantLng()));
                    AcceptedOrder acceptedOrder = new AcceptedOrder();
                    acceptedOrder.setBillId(billsOrder.getBillId());
                    acceptedOrder.setLat(billsOrder.getRestaurantLat());
                    acceptedOrder.setLng(billsOrder.getRestaurantLng());
                    viewModel.saveAcceptedOrder(acceptedOrder);
                    // The tracking flag is set before tracking starts with the stored fix;
                    // initTrackOrder follows, and then the screen moves to the bill's details.
                    SocketSingelton.isTracking = true;
                    SocketSingelton.startTracking(parent, location);
                    SocketSingelton.initTrackOrder();
                    parent.show_fragment(OrderDetailsFragment.newInstance(billsOrder.getBillId()));
                }
                break;
            case ERROR:
                hideLoading();
                parent.showSnackBarError(data.getError());
                break;
            case NOT_AUTH:
                parent.sessionTimeOut();
                break;
        }
    }

    @Override
    protected boolean onBackPressed() {
        return true;
    }

    @Override
    public void showLoading() {
        progressbar.show();
    }

    @Override
    public void hideLoading() {
        progressbar.hide();
        // The swipe indicator is stopped here as well, so a refresh ends with any final state that
        // hides the loader.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant asks for the first fix, and runs
        // initFragment again when it waited for the permissions. Any other outcome, including a
        // different request code, shows the snackbar that links to app settings.
        if (requestCode == LOCATION_PERMISSIONS_REQUEST_CODE &&
                grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isWaitingForPermissions) {
                isWaitingForPermissions = false;
                initFragment(null);
            } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            else
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        } else {
            Snackbar.make(parent.findViewById(android.R.id.content), "الرجاء إعطاء كامل الصلاحيات للمتابعة", Snackbar.LENGTH_LONG)
                    .setAction("حسنا", view -> {
                        // The intent opens this app's own details page in system settings,
                        // identified by a package URI built from the package name.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package",
                                parent.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }).show();
        }

    }

    /**
     * Clears the saved orders through the view model, disables and greys out submit, and swaps the
     * bill panel for the empty-order text.
     */
    private void showEmptyData() {
        viewModel.deleteAllSaveOrder();
        submit.setEnabled(false);
        submit.setBackgroundColor(parent.getResources().getColor(R.color.light_gray));
        emptyOrder.setVisibility(View.VISIBLE);
        orderRlt.setVisibility(View.GONE);

    }

    /**
     * Reverses showEmptyData, enabling submit in the primary color, and fills the bill panel; the
     * sender view is hidden in every case.
     */
    private void showData() {
        submit.setEnabled(true);
        submit.setBackgroundColor(parent.getResources().getColor(R.color.colorPrimary));
        emptyOrder.setVisibility(View.GONE);
        orderRlt.setVisibility(View.VISIBLE);
        restaurantName.setText(billsOrder.getRestaurantName());
        restaurantArea.setText(billsOrder.getRestaurantArabicAddress());
        customerArea.setText(billsOrder.getUserArea());
        sender.setVisibility(View.GONE);
        time.setText(billsOrder.getTime());
        orderNum.setText(billsOrder.getRestaurantQueue());
        // The ghost-fee row is hidden only for exactly 0.0. A fee of 250.0 shows the row with the
        // text "250.0".
        if (billsOrder.getGhostFee() == 0.0) {
            ghostFeeLyn.setVisibility(View.GONE);
        } else {
            ghostFeeLyn.setVisibility(View.VISIBLE);
            ghostFee.setText("" + billsOrder.getGhostFee());
        }
    }

    private void handleOrder() {
        // RECEIVED shows the bill here, ACCEPTED opens the details checklist and PICKUP opens
        // customer info. Any other status changes nothing on screen.
        if (billsOrder.getBillDriverStatus() == OrderState.RECEIVED.getId()) {
            showData();
        } else if (billsOrder.getBillDriverStatus() == OrderState.ACCEPTED.getId()) {
            parent.show_fragment(OrderDetailsFragment.newInstance(billsOrder.getBillId()));
        } else if (billsOrder.getBillDriverStatus() == OrderState.PICKUP.getId()) {
            parent.show_fragment(OrderCustomerInfoFragment.newInstance(billsOrder));
        }
    }

    private void showSettingsAlertForLocation() {

        // The dialog's button opens the system location settings; its message is empty and only
        // the title explains.
        AlertDialog.Builder builder = new AlertDialog.Builder(parent);
        builder.setTitle("يرجى تفعيل الإحداثيات");
        builder.setMessage("");
        builder.setPositiveButton("حسناً", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            parent.startActivity(intent);
        });
        builder.show();
    }

}
