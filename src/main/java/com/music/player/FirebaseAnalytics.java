package com.music.player;

import android.content.Context;

// SKELETON: to be filled in.
public class FirebaseAnalytics {
    public int max;

    public void onItemClick(String id, Context context) {
    }
}
