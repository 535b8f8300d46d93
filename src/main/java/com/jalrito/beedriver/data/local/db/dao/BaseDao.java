package com.jalrito.beedriver.data.local.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * Write operations shared by the DAOs. Saving a row whose key exists replaces it.
 */
public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(T obj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<T> obj);

    /**
     * Rows are matched by primary key only.
     */
    @Delete
    void delete(T obj);

    /**
     * On a key conflict the other row is deleted instead of the update failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(T obj);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<T> obj);
}
