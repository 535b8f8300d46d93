/*
 * Exposes four LiveData streams, for location changes, near-restaurant notifications, GPS error
 * reports and Mapbox directions, each filled by a repository call. Every action method replaces
 * its field with the LiveData the repository returns. The UI must therefore call the action first
 * and only then read the getter and observe, since an observer attached earlier stays on the
 * replaced object.
 */
package com.jalrito.beedriver.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.MapBoxDirectionRoutes;
import com.jalrito.beedriver.data.network.repository.ChangeLocationRepository;
import com.jalrito.beedriver.data.network.utils.StateData;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ChangeLocationViewModel extends ViewModel {

    /**
     * These start as empty MutableLiveData, so the getters never return null before any action
     * runs.
     */
    public LiveData<StateData<List<BillsOrder>>> changeLocationResponseLiveData = new MutableLiveData<>();
    public LiveData<StateData<MapBoxDirectionRoutes>> directionResponseLiveData = new MutableLiveData<>();
    public LiveData<StateData<ResponseBody>> nearRestaurantLiveData = new MutableLiveData<>();
    public LiveData<StateData<ResponseBody>> gpsErrLiveData = new MutableLiveData<>();


    private ChangeLocationRepository changeLocationRepository;

    @Inject
    public ChangeLocationViewModel(ChangeLocationRepository changeLocationRepository) {
        this.changeLocationRepository = changeLocationRepository;
    }

    public LiveData<StateData<List<BillsOrder>>> getChangeLocationResponseLiveData() {
        return changeLocationResponseLiveData;
    }

    public LiveData<StateData<MapBoxDirectionRoutes>> getDirectionResponseLiveData() {
        return directionResponseLiveData;
    }

    public LiveData<StateData<ResponseBody>> getNearRestaurantLiveData() {
        return nearRestaurantLiveData;
    }

    public LiveData<StateData<ResponseBody>> getGpsErrLiveData() {
        return gpsErrLiveData;
    }

    /**
     * The public field is reassigned here, so code holding the earlier reference does not see the
     * new result.
     */
    public void setChangeLocation(double lat, double lng) {
        changeLocationResponseLiveData = changeLocationRepository.changeLocation(lat, lng);
    }

    /**
     * orderId and distance go to the repository unchanged.
     */
    public void sendNearRestaurantNotification(int orderId, double distance) {
        nearRestaurantLiveData = changeLocationRepository.nearRestaurantNotification(orderId, distance);
    }

    public void sendGpsErr() {
        gpsErrLiveData = changeLocationRepository.gpsErr();
    }

    /**
     * Returns nothing; the route is read afterwards through getDirectionResponseLiveData.
     */
    public void getDirection() {
        directionResponseLiveData = changeLocationRepository.getMapboxDirection();
    }
}
