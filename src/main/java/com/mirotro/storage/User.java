/*
 * Room entity for the saved settings, keyed by uid. Its level and control_type columns hold
 * MainActivity's level and control type, which SettingsActivity sets to 1 to 9 and to 1 (swipe) or
 * 2 (touch).
 */
package com.mirotro.storage;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * The settings record. MainActivity stores it under USER_ID.
 */
@Entity
public class User {

    @PrimaryKey
    private int uid;

    @ColumnInfo(name = "level")
    private int level;

    @ColumnInfo(name = "control_type")
    private int controlType;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }
}
