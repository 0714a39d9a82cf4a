/*
 * A custom bar that takes its icons, colours and visible mode buttons from XML attributes, then
 * waits for initPlaylist to create its PlayerManager. Taps flow from onClick to the manager. The
 * manager's callbacks come back through the listener methods, which switch between the spinner,
 * play and pause and refresh the title, times and seek bar. Every public method except toTime and
 * getPlayerManager goes through playerManager, so initPlaylist must run first.
 */
package com.example.fasail.player.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.fasail.player.PlayerManager;
import com.example.fasail.player.PlayerManagerListener;
import com.example.fasail.player.R;
import com.example.fasail.player.databinding.ViewPlayerBinding;
import com.example.fasail.player.general.Status;
import com.example.fasail.player.model.Audio;

import java.util.List;
import java.util.Locale;

/**
 * The player bar (view_player): title, times, seek bar and the control buttons. It drives the
 * PlayerManager and shows what the player reports.
 */
public class PlayerView extends LinearLayout implements PlayerManagerListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private final ViewPlayerBinding binding;
    /**
     * Both are read once from the attributes and default to true. When false, showModes hides that
     * mode's button and indicator entirely.
     */
    private final boolean showRepeat;
    private final boolean showRandom;
    /**
     * Null until initPlaylist runs. showModes allows for that, because the constructor calls it
     * before any manager exists.
     */
    private PlayerManager playerManager;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewPlayerBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);
        try {
            style(a, binding.btnNext, R.styleable.PlayerView_next_icon, R.styleable.PlayerView_next_icon_color);
            style(a, binding.btnPause, R.styleable.PlayerView_pause_icon, R.styleable.PlayerView_pause_icon_color);
            style(a, binding.btnPlay, R.styleable.PlayerView_play_icon, R.styleable.PlayerView_play_icon_color);
            style(a, binding.btnPrev, R.styleable.PlayerView_previous_icon, R.styleable.PlayerView_previous_icon_color);
            style(a, binding.btnRandom, R.styleable.PlayerView_random_icon, R.styleable.PlayerView_random_icon_color);
            style(a, binding.btnRepeat, R.styleable.PlayerView_repeat_icon, R.styleable.PlayerView_repeat_icon_color);
            style(a, binding.btnRepeatOne, R.styleable.PlayerView_repeat_one_icon, R.styleable.PlayerView_repeat_one_icon_color);
            if (a.hasValue(R.styleable.PlayerView_progress_color)) {
                binding.progressBarPlayer.setIndeterminateTintList(
                        ColorStateList.valueOf(a.getColor(R.styleable.PlayerView_progress_color, 0)));
            }
            if (a.hasValue(R.styleable.PlayerView_seek_bar_color)) {
                ColorStateList color = ColorStateList.valueOf(a.getColor(R.styleable.PlayerView_seek_bar_color, 0));
                binding.seekBar.setProgressTintList(color);
                binding.seekBar.setThumbTintList(color);
            }
            textColor(a, binding.txtCurrentMusic, R.styleable.PlayerView_text_audio_title_color);
            textColor(a, binding.txtDuration, R.styleable.PlayerView_text_audio_duration_color);
            textColor(a, binding.txtCurrentDuration, R.styleable.PlayerView_text_audio_current_duration_color);
            showRandom = a.getBoolean(R.styleable.PlayerView_show_random_button, true);
            showRepeat = a.getBoolean(R.styleable.PlayerView_show_repeat_button, true);
        } finally {
            // Recycled in finally, so the TypedArray is given back even if reading an attribute
            // throws.
            a.recycle();
        }
        binding.btnPlay.setOnClickListener(this);
        binding.btnPause.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnPrev.setOnClickListener(this);
        binding.btnRepeat.setOnClickListener(this);
        binding.btnRepeatOne.setOnClickListener(this);
        binding.btnRepeatIndicator.setOnClickListener(this);
        binding.btnRandom.setOnClickListener(this);
        binding.btnRandomIndicator.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(this);
        // No manager exists yet, so every mode shows as off.
        showModes();
    }

    /**
     * Keeps the layout's own icon and tint when an attribute is unset. The 0 fallbacks are never
     * read, because hasValue is checked first.
     */
    private static void style(TypedArray a, ImageButton button, int icon, int color) {
        if (a.hasValue(icon)) {
            button.setImageResource(a.getResourceId(icon, 0));
        }
        if (a.hasValue(color)) {
            button.setColorFilter(a.getColor(color, 0));
        }
    }

    private static void textColor(TypedArray a, TextView text, int color) {
        if (a.hasValue(color)) {
            text.setTextColor(a.getColor(color, 0));
        }
    }

    /**
     * Milliseconds as mm:ss.
     */
    public static String toTime(long millis) {
        // Integer division drops the fraction: 125999 ms is 125 s, shown as "02:05". Minutes are
        // not capped, so 3725000 ms shows as "62:05". Locale.US keeps ASCII digits.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Gives the player its songs; the bar then shows the first one, stopped.
     */
    public void initPlaylist(List<Audio> playlist, PlayerManagerListener listener) {
        // Builds a new manager on every call. It becomes PlayerManager.current, and a previous
        // manager is not killed here.
        playerManager = new PlayerManager(this, playlist, listener);
        if (!playlist.isEmpty()) {
            // Nothing plays. This only puts the first title and 00:00 on the bar through
            // onStopped.
            playerManager.getPlayerService().updateStatus(playlist.get(0), Status.PlayState.STOP);
        }
    }

    public void playAudio(Audio audio) {
        playerManager.playAudio(audio);
    }

    public void pause() {
        playerManager.pauseAudio();
    }

    public void continueAudio() {
        playerManager.continueAudio();
    }

    public boolean isPlaying() {
        return playerManager.isPlaying();
    }

    public boolean isPaused() {
        return playerManager.isPaused();
    }

    public void addAudio(Audio audio) {
        playerManager.addAudio(audio);
    }

    public void removeAudio(Audio audio) {
        playerManager.removeAudio(audio);
    }

    /**
     * The player's own playlist, not a copy.
     */
    public List<Audio> getMyPlaylist() {
        return playerManager.getPlaylist();
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    public void createNotification(int iconResource) {
        playerManager.getNotificationPlayer().createNotification(iconResource);
    }

    public void kill() {
        playerManager.kill();
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the bound buttons; each button registered in the
        // constructor lands in exactly one branch.
        if (v == binding.btnPlay) {
            playerManager.playOrContinue();
        } else if (v == binding.btnPause) {
            playerManager.pauseAudio();
        } else if (v == binding.btnNext) {
            playerManager.nextAudio();
        } else if (v == binding.btnPrev) {
            playerManager.previousAudio();
        } else if (v == binding.btnRandom || v == binding.btnRandomIndicator) {
            // Shuffle is a plain toggle. The indicator is redrawn right away, since the manager
            // sends no callback for mode changes.
            playerManager.setShuffle(!playerManager.isShuffle());
            showModes();
        } else {
            // btnRepeat, btnRepeatOne and btnRepeatIndicator all end up here, since they are the
            // only other views with this listener.
            playerManager.cycleRepeat();
            showModes();
        }
    }

    // Repeat: the repeat-one button replaces the repeat button in that mode, and the indicator
    // shows that a repeat mode is on. Random: the indicator shows shuffle is on.
    private void showModes() {
        boolean repeatOne = playerManager != null && playerManager.isRepeatCurrAudio();
        boolean repeatList = playerManager != null && playerManager.isRepeatPlaylist();
        boolean shuffle = playerManager != null && playerManager.isShuffle();
        // The repeat-one button stands in for the repeat button only in repeat-one mode;
        // repeat-list mode keeps the plain button and shows the indicator.
        binding.btnRepeat.setVisibility(showRepeat && !repeatOne ? VISIBLE : GONE);
        binding.btnRepeatOne.setVisibility(showRepeat && repeatOne ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the indicator's space, so the row does not shift when a
        // mode is switched.
        binding.btnRepeatIndicator.setVisibility(!showRepeat ? GONE : repeatOne || repeatList ? VISIBLE : INVISIBLE);
        binding.btnRandom.setVisibility(showRandom ? VISIBLE : GONE);
        binding.btnRandomIndicator.setVisibility(!showRandom ? GONE : shuffle ? VISIBLE : INVISIBLE);
    }

    // Which of play, pause and the progress spinner stands in the middle.
    private void showButtons(boolean preparing, boolean playing) {
        // The spinner wins over both buttons while preparing; otherwise exactly one of play or
        // pause shows.
        binding.progressBarPlayer.setVisibility(preparing ? VISIBLE : GONE);
        binding.btnPause.setVisibility(!preparing && playing ? VISIBLE : GONE);
        binding.btnPlay.setVisibility(!preparing && !playing ? VISIBLE : GONE);
    }

    private void showTimes(Status status) {
        // The seek bar counts in milliseconds, so a dragged progress value can go straight to
        // seekTo.
        binding.seekBar.setMax((int) status.getDuration());
        binding.seekBar.setProgress((int) status.getCurrentPosition());
        binding.txtDuration.setText(toTime(status.getDuration()));
        binding.txtCurrentDuration.setText(toTime(status.getCurrentPosition()));
    }

    /**
     * Called by the PlayerManager when a song starts preparing.
     */
    public void onPreparing(@NonNull Status status) {
        // The title changes as soon as preparing starts, before the song can play.
        binding.txtCurrentMusic.setText(status.getJcAudio().getTitle());
        showTimes(status);
        showButtons(true, false);
    }

    @Override
    public void onPreparedAudio(@NonNull Status status) {
        // This Status carries the real duration and position 0, so the bar gets its full length
        // before playing begins.
        showTimes(status);
    }

    @Override
    public void onCompletedAudio() {
    }

    @Override
    public void onPaused(@NonNull Status status) {
        showButtons(false, false);
    }

    @Override
    public void onContinueAudio(@NonNull Status status) {
        showButtons(false, true);
    }

    @Override
    public void onPlaying(@NonNull Status status) {
        showButtons(false, true);
    }

    @Override
    public void onTimeChanged(@NonNull Status status) {
        // Called every second while playing.
        showTimes(status);
    }

    @Override
    public void onStopped(@NonNull Status status) {
        // Reached on initPlaylist and when playback ends with nothing to follow; the times come
        // back as 00:00.
        binding.txtCurrentMusic.setText(status.getJcAudio().getTitle());
        showTimes(status);
        showButtons(false, false);
    }

    @Override
    public void onJcpError(@NonNull Throwable throwable) {
        // Back to the play button. The title and times stay as they were.
        showButtons(false, false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by showTimes arrives with fromUser false, so the ticks never cause a seek.
        if (fromUser) {
            // The service ignores the seek unless the song is playing or paused. The time text
            // updates at once instead of waiting for the next tick.
            playerManager.seekTo(progress);
            binding.txtCurrentDuration.setText(toTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
