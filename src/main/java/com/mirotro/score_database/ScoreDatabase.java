/*
 * Room database over the Score table; the top ten is read and written through scoreDao.
 */
package com.mirotro.score_database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

/**
 * The top-ten database (scores_database).
 */
@Database(entities = {Score.class}, version = 1, exportSchema = false)
public abstract class ScoreDatabase extends RoomDatabase {

    public abstract ScoreDao scoreDao();
}
