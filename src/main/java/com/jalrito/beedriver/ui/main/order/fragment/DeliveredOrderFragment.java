/*
 * Shows a bill order so the driver can mark it as delivered, by entering the amount collected and
 * optional address notes. The order arrives as a Serializable argument, its net total is shown,
 * and a LocationManager listener keeps the latest latitude and longitude in fields. On submit, the
 * amount, the notes and those coordinates go to OrderViewModel. handleData then reacts to each
 * state of the request. On success it clears stored restaurant and tracking state and returns to
 * the order list. Location updates start in initFragment and are removed in onDestroy.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.interfaces.SubmitApi;
import com.jalrito.beedriver.socket.SocketSingelton;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.jalrito.beedriver.utils.Constant;
import com.jalrito.beedriver.viewModel.OrderViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * The view model type is fixed to OrderViewModel by getViewModel, and views are looked up on
 * parent rather than on a fragment view.
 */
public class DeliveredOrderFragment extends BaseFragment<OrderViewModel> implements View.OnClickListener,
        SubmitApi {

    private CropImageView billImageView;

    private TextView takeBillPhoto;


    private Button submit;

    private EditText amountPaidEdt;

    private BillsOrder billOrder;

    private TextView supposed_paid_amount_net;

    private TextView supposed_paid_amount_without_delivery;

    private TextView supposed_paid_amount_delivery;

    private TextView collected_money_textView;

    private EditText userAddressNotesEdt;


    /**
     * Both coordinates start at 0.0 and keep that value until the first fix arrives, so a submit
     * made before any fix, or without fine location permission, sends 0.0, 0.0.
     */
    private Double latitude = 0.0;

    private Double longitude = 0.0;

    /**
     * Read only by getMyLocationAndDisconnectSocket, which asks it for the last known location.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    private LocationManager locationManager;
    /**
     * Each fix overwrites both coordinates, so only the most recent position is kept; the provider
     * status callbacks are left empty.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    private TextView userNoteTxt;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_send_bill_order;
    }

    @Override
    protected Class<OrderViewModel> getViewModel() {
        return OrderViewModel.class;
    }

    @Override
    protected boolean onBackPressed() {
        return true;
    }

    /**
     * Stores the order under BILL_ORDER_KEY so that initFragment can read it back from the
     * arguments.
     */
    public static DeliveredOrderFragment newInstance(BillsOrder billsOrder) {

        Bundle args = new Bundle();
        args.putSerializable(Constant.BILL_ORDER_KEY, billsOrder);
        DeliveredOrderFragment fragment = new DeliveredOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Every view here is found through parent, and initFragment and initEvents use these
        // references, so they must be set first.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(parent);
        submit = parent.findViewById(R.id.button_submit);
        takeBillPhoto = parent.findViewById(R.id.take_photo_textView);
        billImageView = parent.findViewById(R.id.bill_image);
        supposed_paid_amount_without_delivery = parent.findViewById(R.id.supposed_paid_amount_without_delivery);
        supposed_paid_amount_delivery = parent.findViewById(R.id.supposed_paid_amount_delivery);
        supposed_paid_amount_net = parent.findViewById(R.id.supposed_paid_amount_net);
        collected_money_textView = parent.findViewById(R.id.collected_money_textView);
        amountPaidEdt = parent.findViewById(R.id.amount_paid_edt);
        userAddressNotesEdt = parent.findViewById(R.id.user_address_notes_edt);
        userNoteTxt = parent.findViewById(R.id.user_address_notesLabel);

    }

    @Override
    protected void initEvents() {
        submit.setOnClickListener(v -> submitForum());
        takeBillPhoto.setOnClickListener(this);
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // billOrder is set only here; the total label, submitForum and the success branch of
            // handleData all read it.
            billOrder = (BillsOrder) getArguments().getSerializable(Constant.BILL_ORDER_KEY);
        }

        // Starts updates only when fine location permission is already granted; no permission is
        // requested here.
        startLocationUpdate();

        // Hiding this entry leaves no visible way to reach onClick, so no bill photo is taken on
        // this screen.
        takeBillPhoto.setVisibility(View.GONE);


        userAddressNotesEdt.setVisibility(View.VISIBLE);
        userNoteTxt.setVisibility(View.VISIBLE);


        submit.setText("توصيل");

        // Shows the order's net total, with the currency text around it.
        supposed_paid_amount_without_delivery.setText( " من الزبون: "+ billOrder.getNetTotal() + " ل.س ");

        collected_money_textView.setText("المبلغ المقبوض");

    }

    @Override
    public void onClick(View view) {
        // Passing this fragment as the target sends the crop result to this fragment's
        // onActivityResult, not only to the activity.
        CropImage.activity()
                .setScaleType(CropImageView.ScaleType.CENTER_INSIDE)
                .start(parent, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the cropper's request code are handled. On RESULT_OK the cropped image
        // URI is loaded into billImageView asynchronously.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                billImageView.setImageUriAsync(resultUri);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
    }

    @Override
    public void submitForum() {
        // The amount goes to the view model as raw text, without being parsed, so any non-empty
        // input passes this check.
        String amountPaid = amountPaidEdt.getText().toString();

        // Clears the error from an earlier empty submit before the field is checked again.
        amountPaidEdt.setError(null);
        amountPaidEdt.setFocusable(true);
        if (!amountPaid.isEmpty()) {
            String notes =userAddressNotesEdt.getText().toString();
            // Each valid submit sends a new request and observes the new LiveData it returns, with
            // this fragment as owner, so each answer runs handleData once.
            viewModel.deliveredForDelivery(billOrder.getBillId(), billOrder.getBillDriverId(), amountPaid, notes,latitude,longitude);
            viewModel.getDeliveredOrderLiveData().observe(this, this::handleData);
        } else {
            amountPaidEdt.setError("الحقل مطلوب");
        }
    }

    @Override
    public void handleData(StateData stateData) {
        // Each request state is handled separately: LOADING shows the progress bar, ERROR hides it
        // and shows the error text, and NOT_AUTH hands over to the activity's session timeout.
        switch (stateData.getStatus()) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // Replaces the stored restaurant coordinates with a default LatLng once the
                // delivery has succeeded.
                UserUtil.setRestLngLat(new LatLng());
                // The accepted order passed for deletion carries this bill's id and restaurant
                // coordinates, with submit set to false.
                AcceptedOrder acceptedOrder = new AcceptedOrder();
                acceptedOrder.setBillId(billOrder.getBillId());
                acceptedOrder.setLat(billOrder.getRestaurantLat());
                acceptedOrder.setLng(billOrder.getRestaurantLng());
                acceptedOrder.setSubmit(false);

                viewModel.deleteAcceptedOrder(acceptedOrder);
                // Tracking is finished and stopped before the fragment stack is cleared, and a
                // fresh OrderFragment is then shown in its place.
                SocketSingelton.finishTrack();
                SocketSingelton.stopTracking();
                parent.removeAllFragment();
                parent.show_fragment(OrderFragment.newInstance(null, false, -1));
                break;
            case ERROR:
                hideLoading();
                parent.showSnackBarError(stateData.getError());
                break;
            case NOT_AUTH:
                parent.sessionTimeOut();
                break;
        }
    }

    @Override
    public void showLoading() {
        progressbar.show();
    }

    @Override
    public void hideLoading() {
        progressbar.hide();
    }

    @Override
    public void onDestroy() {
        // Listener removal runs before super.onDestroy, while parent is still available for the
        // permission checks.
        stopLocationUpdate();
        super.onDestroy();
    }

    private void startLocationUpdate() {
        // Only fine location is checked. Without it this returns early, locationManager stays
        // null, and stopLocationUpdate's null check then skips removal.
        if (ActivityCompat.checkSelfPermission(parent, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager = (LocationManager) parent.getSystemService(Context.LOCATION_SERVICE);

        // GPS is preferred whenever it is enabled, otherwise the network provider is used; both
        // request a fix at most every 1000 ms, with no minimum distance.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        } else {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        }
    }

    private void stopLocationUpdate() {
        // Returns early only when both fine and coarse permissions are denied; the null check
        // covers the case where startLocationUpdate returned before creating the manager.
        if (ActivityCompat.checkSelfPermission(parent, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(parent, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Request code passed with the permission request that the dialog below triggers.
     */
    private static final int LOCATION_PERMISSIONS_REQUEST_CODE = 1022;

    private void getMyLocationAndDisconnectSocket() {

        // On API 23 and later, if either location permission is missing, a dialog is shown that
        // cannot be dismissed by cancelling, and its Ok button asks for both permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null
                && (getActivity().checkSelfPermission(ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage(getString(R.string.enable_permissions));
            dialog.setCancelable(false);
            dialog.setPositiveButton("Ok", (dialog1, which) -> ActivityCompat.requestPermissions(parent,
                    new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSIONS_REQUEST_CODE)).show();
            return;
        }


        // The listener is tied to parent's lifecycle. A null last location is skipped, otherwise
        // the coordinates are nested under "location" next to the tracking bill id.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(parent, location -> {
            if (location != null) {

                double lat = location.getLatitude();
                double lng = location.getLongitude();
                JSONObject object = new JSONObject();
                JSONObject locationJson = new JSONObject();

                try {
                    locationJson.put("lat", lat);
                    locationJson.put("lng", lng);

                    object.put("bill_id", UserUtil.getTrackingBillId());
                    object.put("location", locationJson);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
