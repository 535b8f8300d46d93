/*
 * Realm-persisted row holding one latitude/longitude fix and its timestamp text; SocketSingelton
 * writes one row per tick and reads them all back when it flushes.
 */
package com.jalrito.beedriver.socket;

import io.realm.RealmObject;

public class SocketItem extends RealmObject {
    double lat;
    double lng;
    String date;
    /**
     * Realm needs this no-argument constructor because it builds instances itself, as in
     * createObject.
     */
    public SocketItem() {

    }
    public SocketItem(double lat, double lng, String date) {
        this.lat = lat;
        this.lng = lng;
        this.date = date;
    }

    /**
     * Sets all three fields in one call; on a managed object this must run inside a write
     * transaction.
     */
    public void setAttr(double lat, double lng, String date){
        this.lat = lat;
        this.lng = lng;
        this.date = date;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
