package com.music.player;

// SKELETON: to be filled in.
public interface FavoriteDao {
    boolean isFavorite(int id);
}
