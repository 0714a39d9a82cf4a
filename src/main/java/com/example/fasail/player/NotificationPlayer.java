package com.example.fasail.player;

import android.app.NotificationManager;

// SKELETON: to be filled in.
public class NotificationPlayer {
    public NotificationManager getNotificationManager() {
        return null;
    }
}
