/*
 * Small dialog that asks whether the order was delivered. The delivered button fires the accept
 * callback. The not-delivered button opens the reason dialog and passes on the repository, the
 * order and the adapter callback, which the reason dialog needs to send its own request. In both
 * cases this dialog then closes itself.
 */
package com.jalrito.beedriver.ui.main.order.other;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.interfaces.AcceptDeliveredCallback;
import com.jalrito.beedriver.interfaces.AdapterCallback;

public class DeliveryOptionsDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Activity mActivity;
    private AdapterCallback mCallback;
    /**
     * The repository, order and adapter callback are not used here; they are only forwarded to the
     * reason dialog.
     */
    private OrderRepository orderRepository;
    private AcceptDeliveredCallback acceptDeliveredCallback;
    private Button delivered, notDelivered;
    private BillsOrder billsOrder;



    private DeliveryOptionsDialog(Activity activity, OrderRepository orderRepository,BillsOrder billsOrder, AdapterCallback callback,
                                  AcceptDeliveredCallback acceptDeliveredCallback) {
        this.mDialog = new Dialog(activity);
        this.mActivity = activity;
        this.mCallback = callback;
        this.orderRepository = orderRepository;
        this.acceptDeliveredCallback = acceptDeliveredCallback;
        this.billsOrder = billsOrder;
        // The content view must be set before initView, because findViewById on the dialog
        // searches this layout.
        mDialog.setContentView(R.layout.dialog_delivery_options);

        initView();
        initEvents();
    }

    private void initView() {
        delivered = mDialog.findViewById(R.id.delivered_button);
        notDelivered = mDialog.findViewById(R.id.not_delivered_button);
    }

    private void initEvents() {
        notDelivered.setOnClickListener(this);
        delivered.setOnClickListener(this);
    }


    /**
     * The only way to build the dialog, because the constructor is private; every call creates a
     * new Dialog for the given activity.
     */
    public static DeliveryOptionsDialog getInstance(Activity activity, OrderRepository orderRepository,BillsOrder billsOrder, AdapterCallback callback,
                                                    AcceptDeliveredCallback acceptDeliveredCallback) {
        return new DeliveryOptionsDialog(activity, orderRepository, billsOrder,callback ,acceptDeliveredCallback);
    }

    public void showDialog() {
        mDialog.show();
    }

    private void closeDialog() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {

        // Only the two buttons are wired to this listener, so any id other than not-delivered
        // counts as delivered.
        if(v.getId()==R.id.not_delivered_button){
            NotDeliveryReasonDialog.getInstance(mActivity,orderRepository,billsOrder,mCallback).showDialog();
        }else {
            acceptDeliveredCallback.acceptCallback();
        }
        // The dialog closes after either choice, even while the reason dialog it opened is still
        // showing.
        closeDialog();
    }
}
