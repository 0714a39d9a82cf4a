/*
 * Turns taps on the notification's buttons into calls on the active PlayerManager, which it
 * reaches through the manager's static current field. Unknown actions and taps that arrive after
 * the player is killed do nothing. The player's own callbacks then repost the notification.
 */
package com.example.fasail.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the taps on the notification's buttons and acts on the player; the notification
 * follows by itself.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This is null after kill, so a tap on a stale notification is dropped.
        PlayerManager manager = PlayerManager.current;
        if (manager == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case NotificationPlayer.ACTION_PREVIOUS:
                manager.previousAudio();
                break;
            case NotificationPlayer.ACTION_NEXT:
                manager.nextAudio();
                break;
            case NotificationPlayer.ACTION_PLAY:
                manager.playOrContinue();
                break;
            case NotificationPlayer.ACTION_PAUSE:
                manager.pauseAudio();
                break;
        }
    }
}
