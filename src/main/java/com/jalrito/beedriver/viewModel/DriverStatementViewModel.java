/*
 * Holds the driver statement list as LiveData from the order repository. getDriverStatement
 * replaces the field with the repository's LiveData, so the getter must be read only after that
 * call.
 */
package com.jalrito.beedriver.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalrito.beedriver.data.network.modelResponse.DriverStatementResponse;
import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.data.network.utils.StateData;

import java.util.List;

import javax.inject.Inject;

public class DriverStatementViewModel extends ViewModel {

    /**
     * Empty until the first fetch, so an observer of this initial object never receives a value.
     */
    public LiveData<StateData<List<DriverStatementResponse>>> driverStatementResponseLiveData = new MutableLiveData<>();


    private OrderRepository orderRepository;

    @Inject
    public  DriverStatementViewModel(OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    public LiveData<StateData<List<DriverStatementResponse>>> getDriverStatementResponseLiveData() {
        return driverStatementResponseLiveData;
    }

    public void getDriverStatement() {
        driverStatementResponseLiveData = orderRepository.getDriverStatement();
    }
}
