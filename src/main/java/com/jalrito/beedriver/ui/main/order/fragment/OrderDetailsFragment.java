/*
 * Shows the orders of one bill as a checklist and lets the driver move on to sending the bill only
 * when the checked count matches the number of orders. newInstance stores the bill id in the
 * arguments, and initFragment reads it back and calls fetchData. fetchData starts the view-model
 * request and observes its LiveData with handleData. On success, handleData stores the bill,
 * replaces the order list, resets the count and calls showData, which fills the header texts and
 * attaches a new adapter. The adapter reports each checkbox change through callback, and onClick
 * compares the resulting count with the list size.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.OrderDetails;
import com.jalrito.beedriver.data.network.modelResponse.OrderDetailsInfo;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.interfaces.CheckBoxCallback;
import com.jalrito.beedriver.interfaces.GetData;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.jalrito.beedriver.ui.main.order.activity.RouteActivity;
import com.jalrito.beedriver.ui.main.order.other.OrderDetailsAdapter;
import com.jalrito.beedriver.utils.Constant;
import com.jalrito.beedriver.viewModel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsFragment extends BaseFragment<OrderViewModel> implements View.OnClickListener, CheckBoxCallback, GetData {
    private RecyclerView orderDetailsRecyclerView;
    private Button submit;
    private int billId;
    private TextView supposedPaidAmountWithoutDelivery;
    private TextView restaurantName;
    private TextView orderNumber;
    private TextView total;
    private TextView delivery;
    private TextView fromClient;
    private BillsOrder billOrder;
    /**
     * Number of rows currently checked, kept by callback. With 3 orders, three checks give 3 == 3
     * and submit proceeds; unchecking one gives 2, so the error snackbar is shown instead.
     */
    private int totalItemListChecked = 0;
    /**
     * Replaced as a whole on each successful response rather than modified, so the adapter and the
     * size check in onClick see the same list.
     */
    private List<OrderDetailsInfo> ordersDetailsInfo = new ArrayList<>();

    /**
     * The bill id travels in the arguments bundle under Constant.BILL_ORDER_ID_KEY; initFragment
     * reads it back from there.
     */
    public static OrderDetailsFragment newInstance(int billId) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.BILL_ORDER_ID_KEY, billId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected Class<OrderViewModel> getViewModel() {
        return OrderViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_details;
    }

    @Override
    protected void initViews() {
        orderDetailsRecyclerView = parent.findViewById(R.id.order_details_recycler_view);
        submit = parent.findViewById(R.id.button_submit);
        restaurantName = parent.findViewById(R.id.restaurant_name);
        orderNumber = parent.findViewById(R.id.order_number);
        total = parent.findViewById(R.id.total);
        delivery = parent.findViewById(R.id.delivery);
        fromClient = parent.findViewById(R.id.from_client);
        supposedPaidAmountWithoutDelivery = parent.findViewById(R.id.supposed_paid_amount_without_delivery);
    }

    @Override
    protected void initEvents() {
        submit.setOnClickListener(this);
        restaurantName.setOnClickListener(this);
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // Without arguments, billId keeps its default of 0 and that id is what fetchData requests.
        if (getArguments() != null) {
            billId = getArguments().getInt(Constant.BILL_ORDER_ID_KEY);
        }
        // The layout manager is set here, before fetchData, so the adapter attached later in
        // showData can lay out its rows.
        orderDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(parent));
        fetchData();
    }

    @Override
    public void onClick(View v) {
        // Only submit and the restaurant name have this fragment as their listener, so the else
        // branch handles submit.
        if (v.getId() == R.id.restaurant_name) {
            Intent intent = new Intent(parent, RouteActivity.class);
            // The current bill is passed to RouteActivity under the "bill" extra.
            intent.putExtra("bill", billOrder);
            startActivity(intent);

        } else {
            if (totalItemListChecked == ordersDetailsInfo.size()) {
                parent.show_fragment(OrderSendBillFragment.newInstance(billOrder, false));
            } else {
                // On a mismatch, submit is enabled and an error snackbar asks the driver to check
                // every order.
                submit.setEnabled(true);
                parent.showSnackBarError("الرجاء اختيار جميع الطلبات");
            }
        }
    }

    @Override
    public void callback(boolean value) {
        if (value)
            totalItemListChecked++;
        else
            totalItemListChecked--;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Action", "onResume");
    }

    /**
     * The request is started first and then its LiveData is observed, so handleData receives the
     * LOADING, SUCCESS, ERROR and NOT_AUTH states of this request.
     */
    @Override
    public void fetchData() {
        viewModel.getOrdersDetails(billId);
        viewModel.getOrderDetailsLiveData().observe(this, this::handleData);
    }

    @Override
    public void handleData(StateData data) {
        switch (data.getStatus()) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // A null payload on SUCCESS only hides the loader and leaves the current screen as
                // it is.
                OrderDetails orderDetails = (OrderDetails) data.getData();
                if (orderDetails != null) {
                    billOrder = orderDetails.getBill();
                    // This replaces the list that the checked count is measured against, and the
                    // new adapter starts with nothing checked.
                    ordersDetailsInfo = billOrder.getOrders();
                    totalItemListChecked = 0;
                    showData();
                }
                break;
            case ERROR:
                hideLoading();
                parent.showSnackBarError(data.getError());
                break;
            // NOT_AUTH hands control to the parent's sessionTimeOut without hiding the loader.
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

    private void showData() {

        restaurantName.setText(billOrder.getRestaurantName());
        orderNumber.setText(String.valueOf(billOrder.getRestaurantQueue()));

        // A new adapter is built on each successful response, with this fragment as its
        // CheckBoxCallback, so row checks feed totalItemListChecked.
        orderDetailsRecyclerView.setAdapter(new OrderDetailsAdapter(ordersDetailsInfo, this));
        // The text is a fixed label, then getStdTotal(), then a fixed currency suffix.
        supposedPaidAmountWithoutDelivery.setText("الإجمالي بدون توصيل: " + billOrder.getStdTotal() + " ل.س ");

    }

    @Override
    protected boolean onBackPressed() {
        return true;
    }
}
