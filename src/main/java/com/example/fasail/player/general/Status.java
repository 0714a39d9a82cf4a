/*
 * A snapshot of the player: the song, its PlayState, and its duration and position in
 * milliseconds. PlayerService fills duration and position with 0 while nothing is prepared. Only
 * the full constructor sets those two numbers, while song and state also have setters.
 */
package com.example.fasail.player.general;

import com.example.fasail.player.model.Audio;

/**
 * What the player is doing: the song, its state, its duration and position in milliseconds.
 */
public class Status {
    public enum PlayState {
        /**
         * PLAY follows the first start and CONTINUE follows a resume. PlayerService treats both as
         * playing, and PAUSE is the only other state with a prepared player.
         */
        PREPARING, PLAY, PAUSE, CONTINUE, STOP
    }

    private Audio jcAudio;
    private PlayState playState;
    private long duration;
    private long currentPosition;

    public Status() {
    }

    public Status(Audio jcAudio, PlayState playState, long duration, long currentPosition) {
        this.jcAudio = jcAudio;
        this.playState = playState;
        this.duration = duration;
        this.currentPosition = currentPosition;
    }

    public Audio getJcAudio() {
        return jcAudio;
    }

    public void setJcAudio(Audio jcAudio) {
        this.jcAudio = jcAudio;
    }

    public PlayState getPlayState() {
        return playState;
    }

    public void setPlayState(PlayState playState) {
        this.playState = playState;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }
}
