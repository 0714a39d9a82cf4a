/*
 * Binds the song list for a RecyclerView and filters it by title. audioList is what is shown: a
 * search replaces its contents with the matches while unfilteredList keeps the full list, and
 * clearing the search puts that list back. Row and delete taps go out through OnItemClickListener
 * by adapter position. The heart toggles the song in FavoriteDao, keyed by its raw id, and
 * updateProgress moves the progress strip to the playing song's row.
 */
package com.music.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fasail.player.model.Audio;
import com.music.player.databinding.AudioItemBinding;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the song list: title, favourite heart and the progress strip of the song that plays.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> implements Filterable {
    /** The songs shown, in order. A copy: the player's playlist is another list. */
    public ArrayList<Audio> audioList;
    private final FavoriteDao favoriteDao;
    private final Context context;
    /**
     * Null until set; row taps and delete taps do nothing meanwhile.
     */
    private OnItemClickListener listener;
    /**
     * The song whose row shows the strip, and its fraction from 0 to 1.
     */
    private Audio playingAudio;
    private float playingProgress;
    /** The list as it stood before a search began; null while no search is active. */
    private List<Audio> unfilteredList;
    private Filter filter;

    public interface OnItemClickListener {
        void onItemClick(int position) throws IOException, JSONException;

        void onSongItemDeleteClicked(int position);
    }

    public AudioAdapter(FavoriteDao favoriteDao, ArrayList<Audio> audioList, Context context) {
        this.favoriteDao = favoriteDao;
        this.audioList = new ArrayList<>(audioList);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows progress (0 to 1) on the row of the given song; the other rows show none. */
    public void updateProgress(Audio audio, float progress) {
        // The old row is found before playingAudio changes, so that row rebinds with progress 0.
        int old = audioList.indexOf(playingAudio);
        playingAudio = audio;
        playingProgress = progress;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        int position = audioList.indexOf(audio);
        // Skips a second notify when the song stays on the same row. A song missing from the shown
        // list, for example one filtered out, is stored but drawn nowhere.
        if (position >= 0 && position != old) {
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioViewHolder(AudioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        Audio audio = audioList.get(position);
        AudioItemBinding binding = holder.binding;
        binding.audioTitle.setText(audio.getTitle());
        // The path holds the raw id as text, which also serves as the favourite key.
        int key = Integer.parseInt(audio.getPath());
        binding.ivFavUn.setImageResource(favoriteDao.isFavorite(key) ? R.drawable.fav : R.drawable.un_fav);

        // Compared by identity, so only the exact object passed to updateProgress gets the strip.
        // Progress 0.25 gives weights 0.25 and 0.75, filling a quarter of the bar.
        float progress = audio == playingAudio ? playingProgress : 0f;
        ((LinearLayout.LayoutParams) binding.songProgressView.getLayoutParams()).weight = progress;
        ((LinearLayout.LayoutParams) binding.songAntiProgressView.getLayoutParams()).weight = 1 - progress;
        // Changing layout weights does not trigger a new layout by itself.
        binding.progressBarContainer.requestLayout();

        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                try {
                    // The position is read when tapped, not when bound, and it indexes the shown
                    // list, which may be filtered.
                    listener.onItemClick(holder.getAdapterPosition());
                } catch (IOException | JSONException e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.ivFavUn.setOnClickListener(v -> {
            // Reads the store again at tap time rather than trusting the bound icon.
            if (favoriteDao.isFavorite(key)) {
                favoriteDao.removeFavorite(key);
                binding.ivFavUn.setImageResource(R.drawable.un_fav);
                Toast.makeText(context, R.string.The_song_has_been_removed_from_my_favourites, Toast.LENGTH_SHORT).show();
            } else {
                favoriteDao.addFavorite(new Favorite(key));
                binding.ivFavUn.setImageResource(R.drawable.fav);
                Toast.makeText(context, R.string.The_song_has_been_added_to_favourites, Toast.LENGTH_SHORT).show();
            }
        });
        binding.btnDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSongItemDeleteClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }

    /** Filters the shown list by title, ignoring case; an empty query shows the whole list again. */
    @Override
    public Filter getFilter() {
        // One filter, so that its requests are answered in the order they were made.
        if (filter == null) {
            filter = createFilter();
        }
        return filter;
    }

    private Filter createFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The first search snapshots the full list, and later queries in the same search
                // filter that snapshot. For example, with [A, Ab, B], the query "a" shows [A, Ab],
                // and then "b" gives [Ab, B], not a subset of [A, Ab].
                List<Audio> source = unfilteredList != null ? unfilteredList : new ArrayList<>(audioList);
                // An empty query matches every title, because contains("") is always true, and
                // that restores the full list.
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
                List<Audio> matches = new ArrayList<>();
                for (Audio audio : source) {
                    if (audio.getTitle().toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(audio);
                    }
                }
                FilterResults results = new FilterResults();
                // Both lists are passed on so that publishResults can keep the snapshot.
                // performFiltering runs on a worker thread and publishResults on the main thread,
                // so the shown list changes only on the main thread.
                results.values = new Object[]{source, matches};
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Object[] values = (Object[]) results.values;
                List<Audio> source = (List<Audio>) values[0];
                boolean empty = constraint == null || constraint.toString().trim().isEmpty();
                // An empty query ends the search by dropping the snapshot. The next search then
                // takes a fresh snapshot of the restored list.
                unfilteredList = empty ? null : source;
                // audioList is changed in place, so anyone holding this reference sees the new
                // contents.
                audioList.clear();
                audioList.addAll((List<Audio>) values[1]);
                notifyDataSetChanged();
            }
        };
    }

    static class AudioViewHolder extends RecyclerView.ViewHolder {
        final AudioItemBinding binding;

        AudioViewHolder(AudioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
