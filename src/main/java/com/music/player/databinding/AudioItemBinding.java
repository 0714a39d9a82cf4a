/*
 * Holds typed references to the views of the audio_item layout, whose root is a RelativeLayout.
 * bind looks up eight required children in order; the first one absent stops binding with
 * NullPointerException naming its resource. Unlike the other bindings, no field here aliases the
 * root.
 */
package com.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.music.player.R;

public final class AudioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivFavUn;

  @NonNull
  public final LinearLayout llAudioTitle;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final TextView separator;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View songAntiProgressView;

  @NonNull
  public final View songProgressView;

  private AudioItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioTitle,
      @NonNull Button btnDelete, @NonNull ImageView ivFavUn, @NonNull LinearLayout llAudioTitle,
      @NonNull LinearLayout progressBarContainer, @NonNull TextView separator,
      @NonNull View songAntiProgressView, @NonNull View songProgressView) {
    this.rootView = rootView;
    this.audioTitle = audioTitle;
    this.btnDelete = btnDelete;
    this.ivFavUn = ivFavUn;
    this.llAudioTitle = llAudioTitle;
    this.progressBarContainer = progressBarContainer;
    this.separator = separator;
    this.songAntiProgressView = songAntiProgressView;
    this.songProgressView = songProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the layout root. The optional
    // addView below attaches it.
    View root = inflater.inflate(R.layout.audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_fav_un;
      ImageView ivFavUn = ViewBindings.findChildViewById(rootView, id);
      if (ivFavUn == null) {
        break missingId;
      }

      id = R.id.ll_audio_title;
      LinearLayout llAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // A missing song_anti_progress_view is reported before song_progress_view, because it is
      // checked first.
      id = R.id.song_anti_progress_view;
      View songAntiProgressView = ViewBindings.findChildViewById(rootView, id);
      if (songAntiProgressView == null) {
        break missingId;
      }

      id = R.id.song_progress_view;
      View songProgressView = ViewBindings.findChildViewById(rootView, id);
      if (songProgressView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A wrong root type therefore shows
      // up as ClassCastException only when every child is present.
      return new AudioItemBinding((RelativeLayout) rootView, audioTitle, btnDelete, ivFavUn,
          llAudioTitle, progressBarContainer, separator, songAntiProgressView, songProgressView);
    }
    // The resource name is read from the root's Resources, so the message shows the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
