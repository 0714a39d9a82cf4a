package com.example.fasail.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.fasail.player.PlayerManager;
import com.example.fasail.player.PlayerManagerListener;
import com.example.fasail.player.model.Audio;

import java.util.ArrayList;
import java.util.List;

// SKELETON: to be filled in.
public class PlayerView extends LinearLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlaylist(List<Audio> playlist, PlayerManagerListener listener) {
    }

    public void playAudio(Audio audio) {
    }

    public void pause() {
    }

    public void continueAudio() {
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public void addAudio(Audio audio) {
    }

    public void removeAudio(Audio audio) {
    }

    public List<Audio> getMyPlaylist() {
        return new ArrayList<>();
    }

    public PlayerManager getPlayerManager() {
        return null;
    }

    public void createNotification(int iconResource) {
    }

    public void kill() {
    }
}
