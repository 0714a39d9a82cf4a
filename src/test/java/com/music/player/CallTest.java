/*
 * Checks that a phone call pauses the playing song and that it resumes shortly after the call
 * ends. MyTelephonyService is created so that it reacts to call-state changes set on the shadow
 * TelephonyManager. Fake time is then advanced to pin down when playback resumes.
 */
package com.music.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.example.fasail.player.view.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aCallPausesTheSongWhichContinuesAfterIt() {
        // Songs last 60 s, so no song ends during the test's fake-time waits.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerView player = activity.binding.jcplayer;
        Robolectric.buildService(MyTelephonyService.class).create();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));

        // Nothing plays: a call starts nothing.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Three seconds is longer than the resume delay measured below, yet nothing may start.
        idle(3000);
        assertFalse(player.isPlaying());

        player.findViewById(com.example.fasail.player.R.id.btnPlay).performClick();
        idle(0);
        // Both ringing and off-hook must pause; the second round also shows that the
        // pause-and-resume cycle can repeat.
        for (int call : new int[] {TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK}) {
            assertTrue(player.isPlaying());
            phone.setCallState(call);
            idle(0);
            assertTrue(player.isPaused());
            phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
            // Resumption comes after the call goes idle: the song is still paused at 2700 ms and
            // playing by 2750 ms.
            idle(2700);
            assertTrue(player.isPaused());
            idle(50);
            assertTrue(player.isPlaying());
        }
    }
}
