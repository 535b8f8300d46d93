/*
 * RecyclerView adapter for the driver's order list. Each row shows a status label with a coloured
 * circle, the restaurant queue number and the restaurant name. A click on a row passes that row's
 * order to the callback given at construction.
 */
package com.jalrito.beedriver.ui.main.order.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.interfaces.OrderCallback;
import com.jalrito.beedriver.ui.base.BaseViewHolder;
import com.jalrito.beedriver.utils.OrderState;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private List<BillsOrder> billsOrders;
    private OrderCallback orderCallback;

    public OrderAdapter(List<BillsOrder> billsOrders, OrderCallback orderCallback) {
        this.billsOrders = billsOrders;
        this.orderCallback = orderCallback;
    }


    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.nav_order_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderAdapter.ViewHolder holder, final int position) {
        BillsOrder billsOrder = billsOrders.get(position);

        // Three statuses are matched, each setting its own label and a coloured circle drawn at
        // the start of the text: received is yellow, accepted is blue and pickup is green.
        if (billsOrder.getBillDriverStatus() == OrderState.RECEIVED.getId()) {
            holder.orderStatus.setText("طلب قيد الانتظار");
            holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_yellow, 0, 0, 0);

        } else if (billsOrder.getBillDriverStatus() == OrderState.ACCEPTED.getId()) {
            holder.orderStatus.setText("طلب مقبول");
            holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_blue, 0, 0, 0);

        } else if (billsOrder.getBillDriverStatus() == OrderState.PICKUP.getId()) {
            holder.orderStatus.setText("طلب قيد التوصيل");
            holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_green, 0, 0, 0);

        }
        // Joining with an empty string turns the queue value into text before it reaches setText.
        holder.orderId.setText("" + billsOrder.getRestaurantQueue());
        holder.restaurantName.setText(billsOrder.getRestaurantName());


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return billsOrders == null ? 0 : billsOrders.size();
    }

    class ViewHolder extends BaseViewHolder {
        TextView orderStatus, restaurantName, orderId;

        ViewHolder(View itemView) {
            super(itemView);
            orderStatus = itemView.findViewById(R.id.order_status);
            restaurantName = itemView.findViewById(R.id.restaurant_name);
            orderId = itemView.findViewById(R.id.order_id);

            // The listener is attached once per holder and reads the holder's position at click
            // time, so it always uses the row's current order; NO_POSITION, when the row is being
            // removed or not yet laid out, makes the click do nothing.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    orderCallback.callback(billsOrders.get(getAdapterPosition()));
            });

        }


    }
}
