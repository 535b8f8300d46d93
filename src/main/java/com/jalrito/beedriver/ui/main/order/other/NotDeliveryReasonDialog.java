/*
 * Dialog that asks why an order was not delivered and sends the chosen reason. The constructor
 * builds its own OrderViewModel from the repository, binds the views and asks for the list of
 * reasons. When that arrives, showData builds one radio button per reason plus a final free-text
 * option. Submit sends the selected id and the typed text; success runs the adapter callback and
 * closes the dialog, and an error shows a toast and closes it. Both observers cast the activity to
 * LifecycleOwner, so the activity passed in must be one.
 */
package com.jalrito.beedriver.ui.main.order.other;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.RefusedReason;
import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.interfaces.AdapterCallback;
import com.jalrito.beedriver.viewModel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

class NotDeliveryReasonDialog implements View.OnClickListener {
    /**
     * Id of the extra free-text entry added after the listed reasons; when it is selected, the
     * text typed by the driver is the reason.
     */
    private static final int DRIVER_REASON_MSG_ID = -1;
    private Dialog mDialog;
    private Activity mActivity;
    private Button submit;
    private EditText driverReasonEdt;
    private AdapterCallback mCallback;
    private OrderViewModel orderViewModel;
    private OrderRepository orderRepository;
    private BillsOrder billsOrder;
    /**
     * Stays 0 until a radio button is checked; onClick sends whatever value it holds at that
     * moment.
     */
    private int refuseMsgId;
    private List<RefusedReason> refuseMsg;

    private NotDeliveryReasonDialog(Activity activity, OrderRepository orderRepository, BillsOrder billsOrder, AdapterCallback callback) {
        this.mDialog = new Dialog(activity);
        this.mActivity = activity;
        this.mCallback = callback;
        this.billsOrder = billsOrder;
        this.orderRepository = orderRepository;
        // This view model is made directly from the repository, so it lives only as long as this
        // dialog keeps a reference to it.
        this.orderViewModel = new OrderViewModel(orderRepository);

        mDialog.setContentView(R.layout.not_delivery_reason_dialog);

        initView();
        initEvents();
        fetchData();
    }

    private void fetchData() {
        orderViewModel.refusedReason();
        // Only SUCCESS is handled, so while loading or after an error no reason buttons appear.
        orderViewModel.getRefusedReasonLiveData().observe((LifecycleOwner) mActivity, data -> {
            Log.i("AppAction", "Done");
            switch (data.getStatus()) {
                case SUCCESS:
                    showData(data.getData());
                    break;
            }
        });
    }

    private void initView() {
        submit = mDialog.findViewById(R.id.button_submit);
        driverReasonEdt = mDialog.findViewById(R.id.driverReason_editText);
    }

    /********************** show refused message function *********************/
    private void showData(List<RefusedReason> refusedReasons) {

        // The listed reasons come first and the free-text entry is appended last, so every
        // position except the last has the same index in both lists. With three listed reasons
        // there are four buttons: positions 0 to 2 read their id from refusedReasons, and position
        // 3 is the free-text entry with id -1.
        refuseMsg = new ArrayList<>();
        RefusedReason other = new RefusedReason(DRIVER_REASON_MSG_ID, "سبب آخر", "-1");
        refuseMsg.addAll(refusedReasons);
        refuseMsg.add(other);

        LinearLayout parent = mDialog.findViewById(R.id.linear1);
        RadioButton[] rb = new RadioButton[refuseMsg.size()];
        // The buttons share one RadioGroup, so checking one unchecks the one before; that uncheck
        // also fires a listener, and the isChecked test below ignores it.
        RadioGroup rg = new RadioGroup(mActivity);
        rg.setOrientation(RadioGroup.VERTICAL);
        for (int j = 0; j < refuseMsg.size(); j++) {
            rb[j] = new RadioButton(mActivity);
            rg.addView(rb[j]);
            rb[j].setText(refuseMsg.get(j).getMsg());
            rb[j].setTextSize(16);
            int position = j;
            rb[j].setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (refuseMsg.get(position).getId() == DRIVER_REASON_MSG_ID) {
                        driverReasonEdt.setVisibility(View.VISIBLE);
                        refuseMsgId = DRIVER_REASON_MSG_ID;
                    } else {
                        // Reading from refusedReasons is in range here, because the only position
                        // past its end is the free-text entry handled above.
                        refuseMsgId = refusedReasons.get(position).getId();
                        driverReasonEdt.setVisibility(View.GONE);
                    }

                }
            });

        }
        // The group is appended to the layout container on each call.
        parent.addView(rg);


    }


    private void initEvents() {
        submit.setOnClickListener(this);
    }


    public static NotDeliveryReasonDialog getInstance(Activity activity, OrderRepository orderRepository, BillsOrder billsOrder, AdapterCallback callback) {
        return new NotDeliveryReasonDialog(activity, orderRepository, billsOrder, callback);
    }

    void showDialog() {
        mDialog.show();
    }

    private void closeDialog() {
        mDialog.dismiss();
    }


    @Override
    public void onClick(View v) {

        // The typed text is sent even when the input is hidden, because a listed reason was
        // chosen.
        orderViewModel.sendRefusedReason(billsOrder.getBillId(), billsOrder.getBillDriverId(), refuseMsgId, driverReasonEdt.getText().toString());
        // A new observer is registered on each click; SUCCESS and ERROR both close the dialog, and
        // other statuses are ignored.
        orderViewModel.getSendRefusedReasonLiveData().observe((LifecycleOwner) mActivity, data -> {
            switch (data.getStatus()) {
                case SUCCESS:
                    mCallback.callback();
                    closeDialog();
                    break;
                case ERROR:
                    Toast.makeText(mActivity, "حدث خطأ ما، يرجى المحاولة مجدداً", Toast.LENGTH_LONG).show();
                    closeDialog();
                    break;
            }
        });

    }
}
