package com.mirotro.score_database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface ScoreDao {

    // id order is the rank order, highest score first.
    @Query("SELECT * FROM score ORDER BY id")
    List<Score> getAll();

    @Insert
    void insertAll(Score... scores);

    @Update
    void update(Score score);
}
