/*
 * RecyclerView adapter for the dishes of an order. Each row has a checkbox, the quantity, the dish
 * name and the price. The checkbox states are kept by position in a sparse array, so recycled rows
 * show the right state, and each toggle is reported to the callback with its new value.
 */
package com.jalrito.beedriver.ui.main.order.other;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.modelResponse.OrderDetailsInfo;
import com.jalrito.beedriver.interfaces.CheckBoxCallback;
import com.jalrito.beedriver.ui.base.BaseViewHolder;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {


    private CheckBoxCallback checkBoxCallback;
    private List<OrderDetailsInfo> ordersDetailsInfo;
    /**
     * Keyed by adapter position, not by item; an absent key reads as false, so each row starts
     * unchecked. If the list changes order, the stored states stay with the positions.
     */
    private final SparseBooleanArray checkedItems = new SparseBooleanArray();

    public OrderDetailsAdapter(List<OrderDetailsInfo> ordersDetailsInfo , CheckBoxCallback checkBoxCallback) {
        this.checkBoxCallback = checkBoxCallback;
        this.ordersDetailsInfo = ordersDetailsInfo;
    }


    @Override
    public OrderDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.order_details_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderDetailsAdapter.ViewHolder holder, final int position) {
        // A reused row shows this item's own state; the old listener must not count that change.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(checkedItems.get(position));
        holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each user toggle is stored and then reported: checking and then unchecking row 2
            // stores true and then false, and sends the callback true and then false.
            checkedItems.put(position, isChecked);
            checkBoxCallback.callback(isChecked);
        });

        OrderDetailsInfo orderDetailsInfo = ordersDetailsInfo.get(position);
        holder.quantity.setText(orderDetailsInfo.getQuantity());
        holder.dishDesc.setText(orderDetailsInfo.getDishName());
        holder.price.setText(orderDetailsInfo
                .getDishPrice());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return ordersDetailsInfo == null ? 0 : ordersDetailsInfo.size();
    }

    class ViewHolder extends BaseViewHolder {
        private CheckBox checkbox;
        private TextView quantity, dishDesc, price;

        ViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            quantity = itemView.findViewById(R.id.quantity);
            dishDesc = itemView.findViewById(R.id.dish_desc);
            price = itemView.findViewById(R.id.price);
        }


    }
}
