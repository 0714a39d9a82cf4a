package com.music.player;

import android.content.Context;

// SKELETON: to be filled in.
public abstract class FavoriteDatabase {
    public static FavoriteDatabase getDatabase(Context context) {
        return null;
    }

    public abstract FavoriteDao getDao();
}
