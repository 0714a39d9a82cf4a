/*
 * Room checks, adds and deletes favorites rows by id; with REPLACE, adding an id that is already
 * stored overwrites its row instead of failing.
 */
package com.music.player;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface FavoriteDao {
    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE id = :id)")
    boolean isFavorite(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addFavorite(Favorite favorite);

    @Query("DELETE FROM favorites WHERE id = :id")
    void removeFavorite(int id);
}
