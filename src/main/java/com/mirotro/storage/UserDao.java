/*
 * Room access to the settings rows: add rows, read the row with a given uid, and update a row
 * matched by its uid.
 */
package com.mirotro.storage;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

@Dao
public interface UserDao {

    @Insert
    void insertAll(User... users);

    @Query("SELECT * FROM user WHERE uid = :uid")
    User getForId(int uid);

    @Update
    void update(User user);
}
