/*
 * Keeps one media notification in step with the player. createNotification registers a
 * low-importance channel on Android 8 and later, marks the notification as shown and posts it.
 * After that, the PlayerManager calls update on every state change and on every one-second tick.
 * Each update rebuilds the custom view and posts it under the same id, replacing the previous
 * notification. Button taps go out as broadcasts to NotificationReceiver, which acts on the
 * manager, and cancel clears the shown flag so later updates post nothing.
 */
package com.example.fasail.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.fasail.player.general.Status;
import com.example.fasail.player.model.Audio;
import com.example.fasail.player.view.PlayerView;

/**
 * The media notification: the current song and time, with previous, play or pause, and next
 * buttons. Once created it follows every change of the player until cancelled.
 */
public class NotificationPlayer {
    /**
     * NotificationReceiver switches on these same constants, so the two files must agree. The
     * intents differ only in action, which is enough to keep the broadcast PendingIntents distinct
     * even though all of them use request code 0.
     */
    static final String ACTION_PREVIOUS = "com.example.fasail.player.PREVIOUS";
    static final String ACTION_NEXT = "com.example.fasail.player.NEXT";
    static final String ACTION_PLAY = "com.example.fasail.player.PLAY";
    static final String ACTION_PAUSE = "com.example.fasail.player.PAUSE";
    private static final String CHANNEL_ID = "player";
    /**
     * Every notify uses this one fixed id, so each post replaces the last one and cancel removes
     * it.
     */
    private static final int NOTIFICATION_ID = 100;

    private final Context context;
    private final Class<?> activityClass;
    private final PlayerManager manager;
    private final NotificationManager notificationManager;
    private int iconResource;
    /**
     * Set by createNotification and cleared by cancel. While it is false, update posts nothing, so
     * callbacks that arrive before creation or after cancel leave no notification behind.
     */
    private boolean shown;

    NotificationPlayer(Context context, PlayerManager manager) {
        // Views and intents are built from the application context.
        this.context = context.getApplicationContext();
        // The player view's context is its activity, which the notification opens again.
        this.activityClass = context.getClass();
        this.manager = manager;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Shows the notification with the given small icon; it then follows the player.
     */
    public void createNotification(int iconResource) {
        // Kept because every later update builds a whole new notification and needs the icon
        // again.
        this.iconResource = iconResource;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        shown = true;
        update();
    }

    /**
     * Posts the notification again with the player's current song, time and state.
     */
    void update() {
        Audio audio = manager.getCurrentAudio();
        // With no song there is no title to show. A stopped song still posts, showing the play
        // button.
        if (!shown || audio == null) {
            return;
        }
        Status status = manager.getPlayerService().status();
        boolean playing = manager.isPlaying();
        // The playing layout holds the pause button and the paused layout holds the play button.
        // That is why only one of the two gets a click intent below.
        RemoteViews views = new RemoteViews(context.getPackageName(), playing
                ? R.layout.layout_playing_notification : R.layout.layout_paused_notification);
        views.setTextViewText(R.id.txt_current_music_notification, audio.getTitle());
        // Status reports 0 while nothing is prepared, so a preparing or stopped song shows 00:00.
        views.setTextViewText(R.id.txt_duration_notification, PlayerView.toTime(status.getCurrentPosition()));
        views.setOnClickPendingIntent(R.id.btn_prev_notification, action(ACTION_PREVIOUS));
        views.setOnClickPendingIntent(R.id.btn_next_notification, action(ACTION_NEXT));
        if (playing) {
            views.setOnClickPendingIntent(R.id.btn_pause_notification, action(ACTION_PAUSE));
        } else {
            views.setOnClickPendingIntent(R.id.btn_play_notification, action(ACTION_PLAY));
        }
        // Tapping the body brings the player's screen back.
        Intent open = new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The body's PendingIntent is also rebuilt on each update; FLAG_UPDATE_CURRENT refreshes
        // the existing one for the same intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconResource)
                .setCustomContentView(views)
                .setContentIntent(PendingIntent.getActivity(context, 0, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    void cancel() {
        shown = false;
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * An explicit broadcast to NotificationReceiver, carrying only the action that the receiver
     * switches on.
     */
    private PendingIntent action(String action) {
        Intent intent = new Intent(action).setClass(context, NotificationReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
