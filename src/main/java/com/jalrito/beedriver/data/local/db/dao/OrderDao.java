/*
 * Room DAO for BillsOrder, taking its operations from BaseDao.
 */
package com.jalrito.beedriver.data.local.db.dao;

import androidx.room.Dao;

import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;

@Dao
public abstract class OrderDao  implements BaseDao<BillsOrder>{

}
