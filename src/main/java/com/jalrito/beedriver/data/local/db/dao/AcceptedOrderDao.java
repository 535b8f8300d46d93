package com.jalrito.beedriver.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;

import java.util.List;

/**
 * Queries run on the caller's thread; the database allows main-thread queries.
 */
@Dao
public abstract class AcceptedOrderDao implements BaseDao<AcceptedOrder> {

    /**
     * Returns an empty list, never null, when no order is stored.
     */
    @Query("SELECT * FROM AcceptedOrder")
    public abstract List<AcceptedOrder> allAcceptedOrder();

    @Query("DELETE FROM AcceptedOrder")
    public abstract void deleteAllAcceptedOrder();
}
