package com.music.player;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fasail.player.model.Audio;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

// SKELETON: to be filled in.
public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Audio> audioList;

    public interface OnItemClickListener {
        void onItemClick(int position) throws IOException, JSONException;

        void onSongItemDeleteClicked(int position);
    }

    public AudioAdapter(FavoriteDao favoriteDao, ArrayList<Audio> audioList, Context context) {
        this.audioList = new ArrayList<>(audioList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public void updateProgress(Audio audio, float progress) {
    }

    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }
}
