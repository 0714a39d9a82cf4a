/*
 * Holds one row of the favorites table; the int primary key lets each id appear only once.
 */
package com.music.player;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite song, keyed by its raw resource id.
 */
@Entity(tableName = "favorites")
public class Favorite {
    @PrimaryKey
    public int id;

    public Favorite(int id) {
        this.id = id;
    }
}
