package com.example.fasail.player;

// SKELETON: to be filled in.
public class PlayerManager {
    public PlayerService getPlayerService() {
        return null;
    }

    public NotificationPlayer getNotificationPlayer() {
        return null;
    }
}
