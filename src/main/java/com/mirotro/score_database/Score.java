package com.mirotro.score_database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One entry of the top ten. Its id (1 is the highest) is its place in the list.
 */
@Entity
public class Score {

    @PrimaryKey
    private int id;

    private int score;

    public Score(int id, int score) {
        this.id = id;
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
