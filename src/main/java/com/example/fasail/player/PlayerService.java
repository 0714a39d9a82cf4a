package com.example.fasail.player;

import com.example.fasail.player.general.Status;
import com.example.fasail.player.model.Audio;

// SKELETON: to be filled in.
public class PlayerService {
    public void updateStatus(Audio audio, Status.PlayState playState) {
    }
}
