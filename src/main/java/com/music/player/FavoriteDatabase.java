/*
 * Builds the single Room database that holds the favorites table and hands out its DAO;
 * getDatabase creates it lazily on the first call and returns the same instance after that.
 */
package com.music.player;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Favorite.class}, version = 1, exportSchema = false)
public abstract class FavoriteDatabase extends RoomDatabase {
    private static FavoriteDatabase instance;

    /**
     * One database per process. Queries are allowed on the main thread, where MainActivity and the
     * adapter make them.
     */
    public static synchronized FavoriteDatabase getDatabase(Context context) {
        if (instance == null) {
            // The application context is used so the static instance doesn't keep a reference to
            // the first caller's activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), FavoriteDatabase.class, "favorites.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract FavoriteDao getDao();
}
