/*
 * Receives the player's state changes from PlayerManager, each with a Status snapshot except
 * completion. PlayerView is always one listener, and whoever calls initPlaylist supplies the
 * other.
 */
package com.example.fasail.player;

import androidx.annotation.NonNull;

import com.example.fasail.player.general.Status;

/**
 * Callbacks of the player. Each one is called on the main thread.
 */
public interface PlayerManagerListener {
    void onPreparedAudio(@NonNull Status status);

    void onCompletedAudio();

    void onPaused(@NonNull Status status);

    void onContinueAudio(@NonNull Status status);

    void onPlaying(@NonNull Status status);

    void onTimeChanged(@NonNull Status status);

    void onStopped(@NonNull Status status);

    void onJcpError(@NonNull Throwable throwable);
}
