/*
 * Binds the playing-notification layout, which shows a pause button where the paused layout shows
 * play, to typed fields. inflate builds the tree from R.layout.layout_playing_notification and
 * passes it to bind. bind finds each required child by id and passes all of them to the private
 * constructor. The stored references are final, so they keep the views found at bind time. If any
 * child is absent, binding fails with a NullPointerException that names that id.
 */
package com.example.fasail.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fasail.player.R;

/**
 * This class is binded application to layout
 */

public final class LayoutPlayingNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNextNotification;

  @NonNull
  public final ImageButton btnPauseNotification;

  @NonNull
  public final ImageButton btnPrevNotification;

  @NonNull
  public final ImageView iconPlayer;

  @NonNull
  public final RelativeLayout relativePlayersControls;

  @NonNull
  public final TextView txtCurrentMusicNotification;

  @NonNull
  public final TextView txtDurationNotification;

  /**
   * Called only from bind once all lookups have succeeded, so no field is ever null.
   */
  private LayoutPlayingNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnNextNotification, @NonNull ImageButton btnPauseNotification,
      @NonNull ImageButton btnPrevNotification, @NonNull ImageView iconPlayer,
      @NonNull RelativeLayout relativePlayersControls,
      @NonNull TextView txtCurrentMusicNotification, @NonNull TextView txtDurationNotification) {
    this.rootView = rootView;
    this.btnNextNotification = btnNextNotification;
    this.btnPauseNotification = btnPauseNotification;
    this.btnPrevNotification = btnPrevNotification;
    this.iconPlayer = iconPlayer;
    this.relativePlayersControls = relativePlayersControls;
    this.txtCurrentMusicNotification = txtCurrentMusicNotification;
    this.txtDurationNotification = txtDurationNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and left detached, so it gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutPlayingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand rather than by the inflater, so attachToParent true needs a
    // non-null parent. The parent is still passed so it can give the root its layout params.
    View root = inflater.inflate(R.layout.layout_playing_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayingNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The checks go in field order, and the first null result jumps past the return. A layout
    // missing several of these views therefore reports only the earliest one.
    missingId: {
      id = R.id.btn_next_notification;
      ImageButton btnNextNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNextNotification == null) {
        break missingId;
      }

      id = R.id.btn_pause_notification;
      ImageButton btnPauseNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseNotification == null) {
        break missingId;
      }

      id = R.id.btn_prev_notification;
      ImageButton btnPrevNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevNotification == null) {
        break missingId;
      }

      id = R.id.icon_player;
      ImageView iconPlayer = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayer == null) {
        break missingId;
      }

      id = R.id.relativePlayersControls;
      RelativeLayout relativePlayersControls = ViewBindings.findChildViewById(rootView, id);
      if (relativePlayersControls == null) {
        break missingId;
      }

      id = R.id.txt_current_music_notification;
      TextView txtCurrentMusicNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMusicNotification == null) {
        break missingId;
      }

      id = R.id.txt_duration_notification;
      TextView txtDurationNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationNotification == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The root must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new LayoutPlayingNotificationBinding((RelativeLayout) rootView, btnNextNotification,
          btnPauseNotification, btnPrevNotification, iconPlayer, relativePlayersControls,
          txtCurrentMusicNotification, txtDurationNotification);
    }
    // The numeric id is turned into its package:id/entry name, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
