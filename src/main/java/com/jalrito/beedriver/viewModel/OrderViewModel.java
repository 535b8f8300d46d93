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
    public LiveData<StateData> acceptOrder = new MutableLiveData<>();

    public LiveData<StateData<OrderDetails>> orderDetailsLiveData = new MutableLiveData<>();
    public LiveData<StateData<OutForDelivery>> outForDeliveryLiveData = new MutableLiveData<>();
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

    public void getOrdersDetails(int order_id) {
        orderDetailsLiveData = orderRepository.getOrdersDetails(order_id);
    }

    public void acceptOrder(int order_id, int drawer_accepted, Location location) {
        acceptOrder = orderRepository.acceptOrder(order_id, drawer_accepted, location);
    }

    public void outForDelivery(int order_id, int drawer_picked_up, String coupon) {
        outForDeliveryLiveData = orderRepository.outForDelivery(order_id, drawer_picked_up, coupon);
    }

    public void deliveredForDelivery(int order_id, int drawer_picked_up, String receiver_name, String payment_type, double long_of_receiver, double lat_of_receiver) {
        deliveredOrderLiveData = orderRepository.deliveredOrder(order_id, drawer_picked_up, receiver_name, payment_type, long_of_receiver, lat_of_receiver);
    }

    public void refusedReason() {
        refusedReasonLiveData = orderRepository.refusedReason();
    }

    public void sendRefusedReason(int refusedId, int orderId, int driverId, String mobile_comment) {
        sendRefusedReasonLiveData = orderRepository.sendRefusedOrder(refusedId, orderId, driverId, mobile_comment);
    }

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
