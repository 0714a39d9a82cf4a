/*
 * Sits between the view, the PlayerService and the notification. The view's buttons and the
 * notification receiver call the control methods, which pick a song from the playlist by the
 * repeat and shuffle modes and hand it to the service. The service reports each state change back
 * through the package-private on methods, which fan out to the listeners and repost the
 * notification. When a song ends, onCompleted decides what plays next. The static current field
 * lets broadcasts reach the newest manager until kill clears it.
 */
package com.example.fasail.player;

import android.content.Context;

import com.example.fasail.player.general.Status;
import com.example.fasail.player.model.Audio;
import com.example.fasail.player.view.PlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds the playlist and the play modes, chooses the song to play, and passes every change of
 * the player on to the listeners and the notification.
 */
public class PlayerManager {
    // The player that notification buttons act on; null once killed.
    static PlayerManager current;

    /**
     * A copy of the constructor's list. addAudio and removeAudio change only this copy, and
     * getPlaylist hands out this list itself.
     */
    private final ArrayList<Audio> playlist;
    /**
     * The view is added first and the caller's listener second, so every event reaches them in
     * that order.
     */
    private final List<PlayerManagerListener> listeners = new ArrayList<>();
    private final PlayerView view;
    private final PlayerService playerService;
    private final NotificationPlayer notificationPlayer;
    private final Random random = new Random();
    /**
     * cycleRepeat is the only method that sets these two flags, and it never leaves both true.
     */
    private boolean repeatPlaylist;
    private boolean repeatCurrAudio;
    private boolean shuffle;

    public PlayerManager(PlayerView view, List<Audio> playlist, PlayerManagerListener listener) {
        Context context = view.getContext();
        this.view = view;
        this.playlist = new ArrayList<>(playlist);
        listeners.add(view);
        listeners.add(listener);
        // Both the service and the notification call back into this manager, so it passes itself
        // in before construction ends.
        playerService = new PlayerService(context, this);
        notificationPlayer = new NotificationPlayer(context, this);
        // Each new manager replaces the one that notification taps reach.
        current = this;
    }

    public PlayerService getPlayerService() {
        return playerService;
    }

    public NotificationPlayer getNotificationPlayer() {
        return notificationPlayer;
    }

    public ArrayList<Audio> getPlaylist() {
        return playlist;
    }

    public Audio getCurrentAudio() {
        return playerService.getCurrentAudio();
    }

    public boolean isPlaying() {
        return playerService.isPlaying();
    }

    public boolean isPaused() {
        return playerService.isPaused();
    }

    public void playAudio(Audio audio) {
        playerService.play(audio);
    }

    public void pauseAudio() {
        playerService.pause();
    }

    public void continueAudio() {
        playerService.continueAudio();
    }

    /**
     * Play button: continues a paused song, else plays the current (or first) song.
     */
    public void playOrContinue() {
        // The order matters. A paused song resumes where it stopped, while a stopped current song
        // starts again from the beginning, because play releases the player and prepares it anew.
        if (isPaused()) {
            continueAudio();
        } else if (getCurrentAudio() != null) {
            playAudio(getCurrentAudio());
        } else if (!playlist.isEmpty()) {
            playAudio(playlist.get(0));
        }
    }

    public void seekTo(int position) {
        playerService.seekTo(position);
    }

    /**
     * Next button: a random other song in shuffle, else the next one, the first after the last.
     */
    public void nextAudio() {
        if (playlist.isEmpty()) {
            return;
        }
        int index = currentIndex();
        // A single song cannot shuffle to another song. It falls through to the plain step, (0 +
        // 1) % 1 = 0, which plays it again.
        if (shuffle && playlist.size() > 1) {
            playAudio(randomOther(index));
        } else {
            // Wraps around with modulo: with 5 songs, index 4 gives 0. A current song that is
            // missing from the list (index -1) also gives 0.
            playAudio(playlist.get((index + 1) % playlist.size()));
        }
    }

    /**
     * Previous button: the song before, the last before the first.
     */
    public void previousAudio() {
        if (playlist.isEmpty()) {
            return;
        }
        int index = currentIndex();
        // Index -1 (no song, or one not in the list) and index 0 both go to the last song, which
        // is index 4 of 5.
        playAudio(playlist.get(index <= 0 ? playlist.size() - 1 : index - 1));
    }

    /**
     * Repeat button: off -> repeat list -> repeat one -> off.
     */
    public void cycleRepeat() {
        // Starting from off, the first call sets repeatPlaylist, the second swaps it for
        // repeatCurrAudio, and the third clears both.
        if (repeatCurrAudio) {
            repeatCurrAudio = false;
        } else if (repeatPlaylist) {
            repeatPlaylist = false;
            repeatCurrAudio = true;
        } else {
            repeatPlaylist = true;
        }
    }

    public boolean isRepeatPlaylist() {
        return repeatPlaylist;
    }

    public boolean isRepeatCurrAudio() {
        return repeatCurrAudio;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void addAudio(Audio audio) {
        playlist.add(audio);
    }

    public void removeAudio(Audio audio) {
        playlist.remove(audio);
    }

    /**
     * Releases the player and stops the notification buttons from reaching it.
     */
    public void kill() {
        playerService.release();
        notificationPlayer.cancel();
        // Clears the static field only if no newer manager has taken it.
        if (current == this) {
            current = null;
        }
    }

    // Position of the current song; matched by path, since the playlist may be refilled with
    // new objects for the same songs. -1 when it is not in the list.
    private int currentIndex() {
        Audio audio = getCurrentAudio();
        for (int i = 0; audio != null && i < playlist.size(); i++) {
            if (playlist.get(i).getPath().equals(audio.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks uniformly among the other songs. It draws from size - 1 slots and shifts any draw at
     * or past the current index up by one. With 4 songs and index 1, draws 0, 1 and 2 map to songs
     * 0, 2 and 3. With no current index, any song may come.
     */
    private Audio randomOther(int index) {
        if (index < 0) {
            return playlist.get(random.nextInt(playlist.size()));
        }
        int other = random.nextInt(playlist.size() - 1);
        return playlist.get(other >= index ? other + 1 : other);
    }

    // Calls from the PlayerService, passed on to the listeners and the notification.

    void onPreparing(Status status) {
        // Only the view hears of preparing, because the listener interface has no such callback.
        // The notification then shows the new title.
        view.onPreparing(status);
        notificationPlayer.update();
    }

    /**
     * The notification is not touched here, because onPlaying follows straight after onPrepared.
     */
    void onPreparedAudio(Status status) {
        for (PlayerManagerListener listener : listeners) {
            listener.onPreparedAudio(status);
        }
    }

    void onPlaying(Status status) {
        for (PlayerManagerListener listener : listeners) {
            listener.onPlaying(status);
        }
        notificationPlayer.update();
    }

    void onPaused(Status status) {
        for (PlayerManagerListener listener : listeners) {
            listener.onPaused(status);
        }
        notificationPlayer.update();
    }

    void onContinueAudio(Status status) {
        for (PlayerManagerListener listener : listeners) {
            listener.onContinueAudio(status);
        }
        notificationPlayer.update();
    }

    /**
     * Called once a second while a song plays, so the notification is reposted at that rate too.
     */
    void onTimeChanged(Status status) {
        for (PlayerManagerListener listener : listeners) {
            listener.onTimeChanged(status);
        }
        notificationPlayer.update();
    }

    void onStopped(Status status) {
        for (PlayerManagerListener listener : listeners) {
            listener.onStopped(status);
        }
        notificationPlayer.update();
    }

    void onError(Throwable throwable) {
        for (PlayerManagerListener listener : listeners) {
            listener.onJcpError(throwable);
        }
        notificationPlayer.update();
    }

    /**
     * A song ended: repeat one plays it again, shuffle a random other, else the next; after the
     * last, repeat list starts over and otherwise the player stops.
     */
    void onCompleted() {
        // Listeners hear of the end before the next song starts. At that point getCurrentAudio
        // still returns the ended song, because release keeps currentAudio.
        for (PlayerManagerListener listener : listeners) {
            listener.onCompletedAudio();
        }
        Audio audio = getCurrentAudio();
        int index = currentIndex();
        if (repeatCurrAudio) {
            playAudio(audio);
        } else if (shuffle && playlist.size() > 1) {
            playAudio(randomOther(index));
        } else if (index + 1 < playlist.size()) {
            playAudio(playlist.get(index + 1));
        } else if (repeatPlaylist && !playlist.isEmpty()) {
            playAudio(playlist.get(0));
        } else {
            // Shows the ended song as stopped, with its duration and position back at 0.
            playerService.updateStatus(audio, Status.PlayState.STOP);
        }
    }
}
