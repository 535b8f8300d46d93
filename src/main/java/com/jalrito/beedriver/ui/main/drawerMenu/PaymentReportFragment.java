/*
 * Fetches the statement when the fragment is set up, follows the view model's LiveData through
 * handleData and rebuilds the rows from scratch on each success. Rows are inflated by hand into a
 * LinearLayout instead of a recycled list, so every line exists as a view at once. A NOT_AUTH
 * answer is handed to the activity's session time-out, and an error only shows a snackbar, leaving
 * any rows already drawn.
 */
package com.jalrito.beedriver.ui.main.drawerMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.modelResponse.DriverStatementResponse;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.interfaces.GetData;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.jalrito.beedriver.viewModel.DriverStatementViewModel;

import java.util.List;

/**
 * Drawer screen listing the driver's statement: one row per delivered bill with what was due,
 * what was collected and the running balance.
 */
public class PaymentReportFragment extends BaseFragment<DriverStatementViewModel> implements GetData {

    private LinearLayout rows;
    private TextView empty;

    @Override
    protected Class<DriverStatementViewModel> getViewModel() {
        return DriverStatementViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_report;
    }

    @Override
    protected void initViews() {
        rows = parent.findViewById(R.id.payment_report_rows);
        empty = parent.findViewById(R.id.payment_report_empty);
    }

    /**
     * The screen has no controls of its own; it only displays.
     */
    @Override
    protected void initEvents() {

    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        fetchData();
    }

    @Override
    public void fetchData() {
        // The request is started before the observer is attached; the observer then receives the
        // LiveData's current state and each later one.
        viewModel.getDriverStatement();
        viewModel.getDriverStatementResponseLiveData().observe(this, this::handleData);
    }

    @Override
    public void handleData(StateData stateData) {
        switch (stateData.getStatus()) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // The cast relies on the view model putting a list of statement lines in the data;
                // a different type fails here with ClassCastException.
                showStatement((List<DriverStatementResponse>) stateData.getData());
                break;
            case ERROR:
                hideLoading();
                parent.showSnackBarError(stateData.getError());
                break;
            case NOT_AUTH:
                hideLoading();
                // NOT_AUTH means the session ended; the activity handles it instead of an error
                // being shown here.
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
    protected boolean onBackPressed() {
        // Returning false leaves back to the host activity's default, which closes it: this
        // screen has no back-stack entry.
        return false;
    }

    /**
     * A missing list (no "response" key) is shown like an empty one.
     */
    private void showStatement(List<DriverStatementResponse> lines) {
        // Old rows are removed first, so a second success replaces the list instead of appending
        // to it.
        rows.removeAllViews();
        boolean isEmpty = lines == null || lines.isEmpty();
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty)
            return;
        LayoutInflater inflater = LayoutInflater.from(parent);
        for (DriverStatementResponse line : lines) {
            // Passing the container with attach false gives the row its layout params from the
            // container, and the row is added to it after being filled.
            View row = inflater.inflate(R.layout.item_payment_report, rows, false);
            ((TextView) row.findViewById(R.id.payment_report_order)).setText(getString(R.string.payment_report_order, line.getRestaurantQueue(), line.getRestaurantName()));
            ((TextView) row.findViewById(R.id.payment_report_date)).setText(line.getDate());
            ((TextView) row.findViewById(R.id.payment_report_net_total)).setText(getString(R.string.payment_report_net_total, orDash(line.getNetTotal())));
            ((TextView) row.findViewById(R.id.payment_report_delivery)).setText(getString(R.string.payment_report_delivery, orDash(line.getDelivery())));
            ((TextView) row.findViewById(R.id.payment_report_amount)).setText(getString(R.string.payment_report_amount, orDash(line.getAmount())));
            ((TextView) row.findViewById(R.id.payment_report_difference)).setText(getString(R.string.payment_report_difference, orDash(line.getDifference())));
            ((TextView) row.findViewById(R.id.payment_report_balance)).setText(getString(R.string.payment_report_balance, orDash(line.getBalance())));
            TextView note = row.findViewById(R.id.payment_report_note);
            // A note counts only when it is non-null and not empty; otherwise its view is hidden,
            // so rows without one take no space.
            boolean hasNote = line.getNote() != null && !line.getNote().isEmpty();
            note.setVisibility(hasNote ? View.VISIBLE : View.GONE);
            // The text is set even when the view is hidden, so a null note leaves it blank.
            note.setText(line.getNote());
            rows.addView(row);
        }
    }

    // amount is null when nothing was recorded for the bill
    private static String orDash(String value) {
        // Each missing figure shows as a dash; an empty string is shown as it is.
        return value == null ? "-" : value;
    }
}
