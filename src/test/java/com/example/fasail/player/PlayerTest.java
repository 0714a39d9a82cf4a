/*
 * Drives the PlayerView inside MainActivity through its buttons and seek bar under Robolectric.
 * The main looper is advanced by hand, so song ends happen on demand. Every song lasts 2 s, so
 * idling 2100 ms always passes one song's end, and the tests check what follows under each repeat
 * and random mode. A third test makes two songs fail, one on opening and one while playing, and
 * reads the resulting toasts.
 */
package com.example.fasail.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.fasail.player.view.PlayerView;
import com.music.player.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private MainActivity activity;
    private PlayerView player;

    @Before
    public void start() {
        // Every song lasts 2 s.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new MediaInfo(2000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        player = activity.binding.jcplayer;
    }

    /**
     * Advances the main looper by ms of fake time, running any messages and media events that fall
     * due within it.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return player.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void tap(int id) {
        player.findViewById(id).performClick();
        idle(0);
    }

    private String title(int index) {
        return player.getMyPlaylist().get(index).getTitle();
    }

    private String playing() {
        return text(R.id.txtCurrentMusic);
    }

    /**
     * Reads the position from the player service's status rather than from the views.
     */
    private long position() {
        return player.getPlayerManager().getPlayerService().status().getCurrentPosition();
    }

    /**
     * Builds the same android.resource URI from a playlist path, so the media info provider can
     * tell songs apart by their data source.
     */
    private DataSource song(int index) {
        return DataSource.toDataSource(activity, Uri.parse("android.resource://" + activity.getPackageName()
                + "/" + player.getMyPlaylist().get(index).getPath()));
    }

    @Test
    public void buttonsPlayPauseContinueSkipAndSeek() {
        tap(R.id.btnPlay);
        idle(500);
        assertTrue(player.isPlaying());
        tap(R.id.btnPause);
        assertTrue(player.isPaused());
        assertFalse(player.isPlaying());
        assertTrue(shown(R.id.btnPlay));
        // While paused, a further second of fake time must leave the position unchanged.
        long at = position();
        idle(1000);
        assertEquals(at, position());
        tap(R.id.btnPlay);
        assertTrue(player.isPlaying());
        assertFalse(player.isPaused());
        assertTrue(shown(R.id.btnPause));
        assertTrue(position() >= at);

        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // Calls the listener directly with fromUser true, as a drag would; setProgress alone would
        // report fromUser false.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 1500, true);
        // 1500 ms shows as 00:01, so the label drops any part below a whole second.
        assertEquals("00:01", text(R.id.txtCurrentDuration));
        idle(0);
        assertTrue(position() >= 1500);

        tap(R.id.btnNext);
        assertEquals(title(1), playing());
        assertTrue(player.isPlaying());
        // From the second song, the first prev goes to index 0 and the second wraps to index 24,
        // the last of the 25 songs.
        tap(R.id.btnPrev);
        tap(R.id.btnPrev);
        assertEquals(title(24), playing());
    }

    @Test
    public void aSongEndsAsTheModeSays() {
        // Off: the next song follows.
        tap(R.id.btnPlay);
        // 2100 ms is 100 ms past the 2000 ms end, enough for the completion to be handled.
        idle(2100);
        assertEquals(title(1), playing());

        // The repeat button cycles: the first tap repeats the list and shows its indicator, and
        // the second switches to repeat one.
        tap(R.id.btnRepeat);
        assertTrue(shown(R.id.btnRepeatIndicator));
        tap(R.id.btnRepeat);
        assertTrue(shown(R.id.btnRepeatOne));
        assertFalse(shown(R.id.btnRepeat));
        // Repeat one: the same song again.
        idle(2100);
        assertEquals(title(1), playing());
        assertTrue(player.isPlaying());
        // A third tap turns repeating off, restoring the plain button without the indicator.
        tap(R.id.btnRepeatOne);
        assertTrue(shown(R.id.btnRepeat));
        assertFalse(shown(R.id.btnRepeatIndicator));

        // Off at the last song: the player stops there.
        tap(R.id.btnPrev);
        tap(R.id.btnPrev);
        // Index 1 moved back twice is index 24, so this wait reaches the end of the last song.
        idle(2100);
        assertEquals(title(24), playing());
        assertFalse(player.isPlaying());
        assertFalse(player.isPaused());
        assertTrue(shown(R.id.btnPlay));

        // Repeat list at the last song: the first follows.
        tap(R.id.btnRepeat);
        // The tap before this one set repeat list again from off; play then restarts the stopped
        // last song, whose end wraps to index 0.
        tap(R.id.btnPlay);
        idle(2100);
        assertEquals(title(0), playing());

        // Random: another song follows.
        tap(R.id.btnRandom);
        assertTrue(shown(R.id.btnRandomIndicator));
        idle(2100);
        assertNotEquals(title(0), playing());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aSongThatCannotPlayShowsItsErrorInAToast() {
        // The third song can't be opened; the fourth fails 0.5 s into playing.
        MediaInfo failing = new MediaInfo(2000, 0);
        failing.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        // For index 2 the provider returns no MediaInfo, so opening that song fails with a toast
        // that mentions dataSource; index 3 prepares and then errors 500 ms into playback.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(song(2)) ? null
                : ds.equals(song(3)) ? failing : new MediaInfo(2000, 0));

        player.playAudio(player.getMyPlaylist().get(2));
        idle(0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("dataSource"));
        assertFalse(player.isPlaying());
        assertTrue(shown(R.id.btnPlay));

        tap(R.id.btnNext);
        assertTrue(player.isPlaying());
        idle(1000);
        // Error 1 and -1004 are MediaPlayer's MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO, reported
        // with the failing song's title.
        assertEquals("Cannot play " + title(3) + " (error 1, -1004)", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isPlaying());
        assertTrue(shown(R.id.btnPlay));
    }
}
