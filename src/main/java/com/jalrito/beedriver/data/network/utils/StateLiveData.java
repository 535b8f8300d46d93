/*
 * A MutableLiveData of StateData whose helpers build a fresh StateData in one state and publish it
 * with postValue. This lets background threads report loading, success, error or
 * not-authenticated.
 */
package com.jalrito.beedriver.data.network.utils;

import androidx.lifecycle.MutableLiveData;

public class StateLiveData <T> extends MutableLiveData<StateData<T>> {

    public void postLoading (){
        // postValue hands the value to the main thread; if several posts arrive before it runs,
        // observers see only the last one.
        postValue(new StateData<T>().loading());
    }
    public void postError(String error){
        postValue(new StateData<T>().error(error));
    }

    public void postSuccess(T data){
        postValue(new StateData<T>().success(data));
    }
    public void postNotAuth(){
        postValue(new StateData<T>().notAuth());
    }


}
