package com.jalrito.beedriver.data.local.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the location log (table "log"): the server's response, the position as text, when
 * it was taken and by which provider. An id of 0 gets a generated id on insert.
 */
@Entity(tableName = "log")
public class LocationTest {
    /**
     * Leave it at 0 for new rows. Any other id is written as given, and because save replaces on
     * conflict, an existing id overwrites that log row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String response;
    /**
     * Stored as nullable TEXT, like response, time and provider.
     */
    private String lngLat;
    private String time;
    private String provider;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
