/*
 * Checks, under Robolectric, the media notification posted by MainActivity's player. After play is
 * pressed and the activity is paused, exactly one notification must show the current title, a
 * pause control and an intent back to MainActivity. The test taps buttons on the inflated remote
 * view. It then follows the player state and the rebuilt notification through pause, next and the
 * activity's destruction.
 */
package com.example.fasail.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.fasail.player.view.PlayerView;
import com.music.player.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // The one notification, inflated as the system would show it.
    private View shown() {
        // Fails unless exactly one notification is posted, so duplicates are caught as well as
        // absence.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // contentView is a RemoteViews; apply inflates it into real views so that findViewById and
        // clicks work on it.
        return notification.contentView.apply(context, new FrameLayout(context));
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void tap(View view, int id) {
        view.findViewById(id).performClick();
        // Drains the main looper so the click's handling and any notification update finish before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationShowsAndControlsThePlayer() {
        // Every data source reports a 2000 ms duration, so the shadow player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PlayerView player = controller.get().binding.jcplayer;
        player.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The notification is inspected only after the activity is paused, which is the state in
        // which the test expects it to be posted.
        controller.pause();

        View view = shown();
        assertEquals(player.getMyPlaylist().get(0).getTitle(), text(view, R.id.txt_current_music_notification));
        assertEquals("00:00", text(view, R.id.txt_duration_notification));
        assertNotNull(view.findViewById(R.id.btn_pause_notification));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        tap(view, R.id.btn_pause_notification);
        assertTrue(player.isPaused());
        // Re-reads the notification after each tap, since an already inflated view doesn't change
        // when a new notification is posted.
        view = shown();
        // While paused, the rebuilt layout has no pause button at all.
        assertNull(view.findViewById(R.id.btn_pause_notification));

        // Next from the paused first song plays the second one and brings the pause button back.
        tap(view, R.id.btn_next_notification);
        assertTrue(player.isPlaying());
        view = shown();
        assertEquals(player.getMyPlaylist().get(1).getTitle(), text(view, R.id.txt_current_music_notification));
        assertNotNull(view.findViewById(R.id.btn_pause_notification));

        controller.stop().destroy();
        // Stopping and destroying the activity must leave no notification posted.
        assertEquals(0, shadowOf(manager).size());
    }
}
