/*
 * Drives the order workflow over one OrderRepository: listing orders, loading details, accepting,
 * marking out for delivery, marking delivered, and fetching and sending refusal reasons, plus
 * saving and deleting accepted orders. Each action that yields a result replaces its LiveData
 * field with the one the repository returns. The UI calls the action, then reads the matching
 * getter to observe. The save and delete methods return nothing.
 */
package com.jalrito.beedriver.viewModel;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.OrderDetails;
import com.jalrito.beedriver.data.network.modelResponse.OutForDelivery;
import com.jalrito.beedriver.data.network.modelResponse.RefusedReason;
import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.data.network.utils.StateData;

import java.util.List;

import javax.inject.Inject;

public class OrderViewModel extends ViewModel {

    public LiveData<StateData<List<BillsOrder>>> orderResponseLiveData = new MutableLiveData<>();
    /**
     * Raw StateData carries no payload type, so observers must cast whatever the repository puts
     * in it.
     */
    public LiveData<StateData> acceptOrder = new MutableLiveData<>();

    public LiveData<StateData<OrderDetails>> orderDetailsLiveData = new MutableLiveData<>();
    public LiveData<StateData<OutForDelivery>> outForDeliveryLiveData = new MutableLiveData<>();
    /**
     * Typed as Object, so the payload type of the delivery result is not fixed here.
     */
    public LiveData<StateData<Object>> deliveredOrderLiveData = new MutableLiveData<>();
    public LiveData<StateData<List<RefusedReason>>> refusedReasonLiveData = new MutableLiveData<>();
    public LiveData<StateData> sendRefusedReasonLiveData = new MutableLiveData<>();


    private OrderRepository orderRepository;

    @Inject
    public OrderViewModel(OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    public LiveData<StateData<List<BillsOrder>>> getOrderResponseLiveData() {
        return orderResponseLiveData;
    }

    public LiveData<StateData> getAcceptOrder() {
        return acceptOrder;
    }

    public LiveData<StateData<OrderDetails>> getOrderDetailsLiveData() {
        return orderDetailsLiveData;
    }

    public LiveData<StateData<OutForDelivery>> getOutForDeliveryLiveData() {
        return outForDeliveryLiveData;
    }

    public LiveData<StateData<Object>> getDeliveredOrderLiveData() {
        return deliveredOrderLiveData;
    }

    public LiveData<StateData<List<RefusedReason>>> getRefusedReasonLiveData() {
        return refusedReasonLiveData;
    }

    public LiveData<StateData> getSendRefusedReasonLiveData() {
        return sendRefusedReasonLiveData;
    }

    public void getOrders() {
        orderResponseLiveData = orderRepository.getOrders();
    }

    public void getOrdersDetails(int orderId) {
        orderDetailsLiveData = orderRepository.getOrdersDetails(orderId);
    }

    /**
     * The field this assigns has the same name; the method is the action, and the field holds its
     * result, read through getAcceptOrder.
     */
    public void acceptOrder(int orderId, int billDriverId, Location location) {
        acceptOrder = orderRepository.acceptOrder(orderId, billDriverId, location);
    }

    /**
     * amount travels as a String and is not parsed here.
     */
    public void outForDelivery(int orderId, int billDriverId, String amount) {
        outForDeliveryLiveData = orderRepository.outForDelivery(orderId, billDriverId, amount);
    }

    /**
     * Forwards to the repository's deliveredOrder, passing the note and the coordinates along with
     * the amount.
     */
    public void deliveredForDelivery(int orderId, int billDriverId, String amount, String note, double latitude, double longitude) {
        deliveredOrderLiveData = orderRepository.deliveredOrder(orderId, billDriverId, amount, note, latitude, longitude);
    }

    public void refusedReason() {
        refusedReasonLiveData = orderRepository.refusedReason();
    }

    public void sendRefusedReason(int orderId, int billDriverId, int reasonId, String note) {
        sendRefusedReasonLiveData = orderRepository.sendRefusedOrder(orderId, billDriverId, reasonId, note);
    }

    /**
     * These three touch no LiveData field; their effect exists only in the repository.
     */
    public void saveAcceptedOrder(AcceptedOrder acceptedOrder) {
        orderRepository.saveAcceptedOrder(acceptedOrder);
    }

    public void deleteAcceptedOrder(AcceptedOrder acceptedOrder) {
        orderRepository.deleteAcceptedOrder(acceptedOrder);
    }

    public void deleteAllSaveOrder() {
        orderRepository.deleteAllSaveOrder();
    }

}
