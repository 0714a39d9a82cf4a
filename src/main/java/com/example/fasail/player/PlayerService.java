/*
 * Plays one MediaPlayer per song. play releases any old player, reports PREPARING and prepares
 * asynchronously. onPrepared starts playback and begins a one-second tick that reports the
 * position while playing. pause, continueAudio and updateStatus move playState, which gates every
 * MediaPlayer call. Release and failure drop the player and return to STOP, and completion and
 * errors go to the manager, which decides what follows.
 */
package com.example.fasail.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.example.fasail.player.general.Status;
import com.example.fasail.player.model.Audio;

import java.io.IOException;

/**
 * Plays one song at a time with a MediaPlayer and reports every change of state to the manager.
 * A plain class, not an android Service: it lives as long as the player view, on the main thread.
 */
public class PlayerService implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final long TICK_MS = 1000;

    private final Context context;
    private final PlayerManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private Audio currentAudio;
    /**
     * Also decides whether mediaPlayer may be touched: only PLAY, CONTINUE and PAUSE hold a
     * prepared player.
     */
    private Status.PlayState playState = Status.PlayState.STOP;

    // Reports the position each second while the song plays.
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once the state is no longer playing, so a pause or stop
            // ends the chain.
            if (isPlaying()) {
                manager.onTimeChanged(status());
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    PlayerService(Context context, PlayerManager manager) {
        this.context = context.getApplicationContext();
        this.manager = manager;
    }

    /**
     * Starts audio from its beginning; it plays once prepared.
     */
    void play(Audio audio) {
        // Releasing first drops the old player and its pending tick before the new song starts.
        release();
        currentAudio = audio;
        playState = Status.PlayState.PREPARING;
        // The state is PREPARING here, so the reported duration and position are both 0.
        manager.onPreparing(status());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            // Songs are raw resources: their path is the raw id.
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://"
                    + context.getPackageName() + "/" + audio.getPath()));
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(e);
        }
    }

    void pause() {
        // Ignores pause while the song is still preparing or already stopped.
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        playState = Status.PlayState.PAUSE;
        handler.removeCallbacks(tick);
        manager.onPaused(status());
    }

    void continueAudio() {
        if (!isPaused()) {
            return;
        }
        mediaPlayer.start();
        playState = Status.PlayState.CONTINUE;
        manager.onContinueAudio(status());
        // Restarts the tick chain that pause removed.
        handler.post(tick);
    }

    void seekTo(int position) {
        // Only a prepared song can seek.
        if (isPlaying() || isPaused()) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * Puts the player on audio in the given state. Callers use it with STOP only: the song is
     * released and the player shows audio, stopped.
     */
    public void updateStatus(Audio audio, Status.PlayState playState) {
        // Any other state passed in is ignored.
        if (playState == Status.PlayState.STOP) {
            release();
            currentAudio = audio;
            manager.onStopped(status());
        }
    }

    public boolean isPlaying() {
        return playState == Status.PlayState.PLAY || playState == Status.PlayState.CONTINUE;
    }

    public boolean isPaused() {
        return playState == Status.PlayState.PAUSE;
    }

    public Audio getCurrentAudio() {
        return currentAudio;
    }

    /**
     * The current song, state, duration and position (0 when nothing is prepared).
     */
    public Status status() {
        // Duration and position are read only in prepared states; during PREPARING or STOP,
        // mediaPlayer may be null or not ready.
        boolean prepared = isPlaying() || isPaused();
        return new Status(currentAudio, playState,
                prepared ? mediaPlayer.getDuration() : 0,
                prepared ? mediaPlayer.getCurrentPosition() : 0);
    }

    /**
     * Frees the MediaPlayer and stops the ticks; the player is left stopped.
     */
    void release() {
        // Removing the tick first means no report can read a released player.
        handler.removeCallbacks(tick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playState = Status.PlayState.STOP;
    }

    private void fail(Throwable throwable) {
        release();
        manager.onError(throwable);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // playState is still PREPARING at this point, so status() would report 0. The duration is
        // read from mp directly instead.
        manager.onPreparedAudio(new Status(currentAudio, playState, mp.getDuration(), 0));
        mp.start();
        playState = Status.PlayState.PLAY;
        manager.onPlaying(status());
        handler.post(tick);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releasing before onCompleted lets the next play start from STOP. currentAudio stays set
        // so the manager can find the ended song.
        release();
        manager.onCompleted();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // An empty title is used when no song is set.
        String title = currentAudio == null ? "" : currentAudio.getTitle();
        fail(new IOException("Cannot play " + title + " (error " + what + ", " + extra + ")"));
        // Handled: no completion follows.
        return true;
    }
}
