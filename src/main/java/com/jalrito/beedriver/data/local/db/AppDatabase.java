/*
 * Declares the Room database over two entity tables, AcceptedOrder and the location log "log",
 * with one accessor per DAO; schema version 1, no schema file exported.
 */
package com.jalrito.beedriver.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao;
import com.jalrito.beedriver.data.local.db.dao.LocationLogDao;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;

/**
 * The app's Room database; Room.databaseBuilder instantiates AppDatabase_Impl beside it.
 */
@Database(entities = {AcceptedOrder.class, LocationTest.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // AppDatabase_Impl answers this with one cached DAO per database instance.
    public abstract AcceptedOrderDao acceptedOrderDao();

    public abstract LocationLogDao locationLogDao();
}
