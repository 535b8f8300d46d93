/*
 * Wraps one outcome of a data request as a status, a payload for success and a message for error.
 * Each state method overwrites all three fields and returns this, so a value can be built and
 * passed on in one expression. Only the field that matches the status is ever non-null.
 */
package com.jalrito.beedriver.data.network.utils;

public class StateData<T> {
    /**
     * NOT_AUTH marks an outcome that carries neither data nor an error message.
     */
    public enum DataStatus{LOADING,SUCCESS,ERROR,NOT_AUTH}

    private DataStatus status;
    private T data;
    private String error;

 /**
  * Package-private like success, so only code in this package, such as StateLiveData, can set
  * these two states.
  */
 StateData<T>  loading(){
     this.status = DataStatus.LOADING;
     this.data = null;
     this.error = null;
     return this;
 }

    StateData<T>  success(T data){
        this.status = DataStatus.SUCCESS;
        this.data = data;
        this.error = null;
        return this;
    }

    public StateData<T> error(String error){
        this.status = DataStatus.ERROR;
        this.data=null;
        this.error=error;
        return this;
    }

    public StateData<T> notAuth(){
        this.status = DataStatus.NOT_AUTH;
        this.data = null;
        this.error=null;
        return this;
    }

    public DataStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
