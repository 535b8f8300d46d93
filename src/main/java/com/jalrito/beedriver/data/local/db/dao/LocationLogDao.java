package com.jalrito.beedriver.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.jalrito.beedriver.data.local.db.LocationTest;

import java.util.List;

/**
 * Writes come from BaseDao; saving an existing id replaces that log row.
 */
@Dao
public abstract class LocationLogDao implements BaseDao<LocationTest> {

    /**
     * Observed: the LiveData re-runs the query after each write to the log table.
     */
    @Query("SELECT * From log")
    public abstract LiveData<List<LocationTest>> all();
}
