package com.jalrito.beedriver.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * base class for the row view holders of a {@link RecyclerView}
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passes the row view to RecyclerView, which exposes it as itemView.
     */
    public BaseViewHolder(View view) {
        super(view);
    }

}
