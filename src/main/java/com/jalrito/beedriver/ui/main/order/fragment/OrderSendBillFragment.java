/*
 * Shows the totals of one bill order and lets the driver enter the amount paid, then reports the
 * order as out for delivery. newInstance packs the order and a cash-collected flag into the
 * arguments, and onCreate reads them back. initFragment uses that flag to pick which labels and
 * inputs appear. The submit button calls submitForum, which sends the request through the view
 * model and observes its LiveData. handleData then turns each status into a loading indicator, an
 * error snackbar, a session timeout or a move to the customer info screen. The photo label opens
 * an image cropper, and its result is shown in the bill image view.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.interfaces.SubmitApi;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.jalrito.beedriver.utils.Constant;
import com.jalrito.beedriver.viewModel.OrderViewModel;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class OrderSendBillFragment extends BaseFragment<OrderViewModel>
        implements View.OnClickListener, SubmitApi {

    private TextView supposed_paid_amount_without_delivery,
            supposed_paid_amount_delivery, supposed_paid_amount_net,
            takeBillPhoto, collected_money_textView, userNoteTxt;
    private Button submit;
    /**
     * The order being billed, read from the arguments in onCreate; its ids go into the
     * out-for-delivery request and its totals into the labels.
     */
    private BillsOrder billOrder;
    /**
     * Chooses which variant initFragment shows; it stays false when there are no arguments or they
     * fail to read.
     */
    private boolean cashCollected;
    private EditText amountPaidEdt, userAddressNotesEdt;
    private CropImageView billImageView;


    /**
     * Values passed through the arguments bundle survive recreation of the fragment; the keys used
     * here must match the ones onCreate reads.
     */
    public static OrderSendBillFragment newInstance(BillsOrder billsOrder, Boolean cash_collected) {
        OrderSendBillFragment fragment = new OrderSendBillFragment();
        Bundle args = new Bundle();
        args.putSerializable(Constant.BILL_ORDER_KEY, billsOrder);
        args.putBoolean(Constant.CASH_COLLECTED, cash_collected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Any failure while reading or casting is swallowed, so the fields keep their
            // defaults: a null order and a false flag.
            try {
                billOrder = (BillsOrder) getArguments().getSerializable(Constant.BILL_ORDER_KEY);
                cashCollected = getArguments().getBoolean(Constant.CASH_COLLECTED);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected Class<OrderViewModel> getViewModel() {
        return OrderViewModel.class;
    }


    @Override
    protected void initViews() {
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

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // In the cash-collected variant the photo action is hidden, the address-notes input and
        // its label are shown, the button is relabelled, and the first line shows the net total as
        // the sum to take from the customer.
        if (cashCollected) {
            takeBillPhoto.setVisibility(View.GONE);
            userAddressNotesEdt.setVisibility(View.VISIBLE);
            userNoteTxt.setVisibility(View.VISIBLE);
            submit.setText("توصيل");
            supposed_paid_amount_without_delivery.setText(" من الزبون: " + billOrder.getNetTotal() + " ل.س ");
            collected_money_textView.setText("المبلغ المقبوض");


        } else {
            // In the other variant three lines show the standard total and the net total, each
            // followed by the currency suffix.
            supposed_paid_amount_without_delivery
                    .setText("الإجمالي بدون توصيل: "
                            + billOrder.getStdTotal() + " ل.س ");

            supposed_paid_amount_delivery.setText( "التوصيل من المطعم: "
                    + billOrder.getNetTotal() + " ل.س ");

            supposed_paid_amount_net
                    .setText("الصافي: " + billOrder.getNetTotal() + " ل.س ");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the photo label is registered with this listener, so every click here starts the
        // cropper; passing this fragment to start sends the result back to this fragment's
        // onActivityResult.
        CropImage.activity()
                .setScaleType(CropImageView.ScaleType.CENTER_INSIDE)
                .start(parent, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the cropper's request code is handled. The result object is unpacked before the
        // result code is checked, and only RESULT_OK changes the image view.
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
        // The text is sent as typed, with no trimming or number parsing, so a string of spaces
        // passes the empty check below.
        String amountPaid = amountPaidEdt.getText().toString();
        amountPaidEdt.setError(null);
        amountPaidEdt.setFocusable(true);
        // An empty field shows a required-field error on the input and sends nothing.
        if (!amountPaid.isEmpty()) {
            viewModel.outForDelivery(billOrder.getBillId(), billOrder.getBillDriverId(), amountPaid);
            // The observer is registered with this fragment as lifecycle owner just after the
            // request starts, so it follows updates while the fragment is started.
            viewModel.getOutForDeliveryLiveData().observe(this, this::handleData);

        } else {
            amountPaidEdt.setError("الحقل مطلوب");
        }
    }

    @Override
    public void handleData(@NonNull StateData data) {
        // SUCCESS and ERROR both hide the loader first; NOT_AUTH hands control to the activity's
        // session timeout without hiding it.
        switch (data.getStatus()) {
            case SUCCESS:
                hideLoading();
                // On success the same order is passed on to the customer info screen.
                parent.show_fragment(OrderCustomerInfoFragment.newInstance(billOrder));
                break;
            case ERROR:
                hideLoading();
                parent.showSnackBarError(data.getError());
                break;
            case LOADING:
                showLoading();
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
    protected int getLayoutRes() {
        return R.layout.fragment_send_bill_order;
    }

    @Override
    protected boolean onBackPressed() {
        // Returns true for every back press; what that value means is decided by the base
        // fragment.
        return true;
    }
}
