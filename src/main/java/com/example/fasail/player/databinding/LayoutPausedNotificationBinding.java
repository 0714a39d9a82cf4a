/*
 * Binds the paused-notification layout to typed fields. inflate builds the view tree from
 * R.layout.layout_paused_notification and passes its root to bind. bind looks up each required
 * child by id and hands them all to the private constructor. The fields are final, so they keep
 * the views found at bind time, and the tree is reached through getRoot and the public fields. A
 * child missing from the layout stops binding with a NullPointerException, so the layout must hold
 * every id that bind looks up.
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

public final class LayoutPausedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNextNotification;

  @NonNull
  public final ImageButton btnPlayNotification;

  @NonNull
  public final ImageButton btnPrevNotification;

  // bind the image player in the application
  @NonNull
  public final ImageView iconPlayer;

  @NonNull
  public final RelativeLayout relativePlayersControls;

  //  Bind the Text views from layout
  @NonNull
  public final TextView txtCurrentMusicNotification;

  @NonNull
  public final TextView txtDurationNotification;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null from construction on.
   */
  private LayoutPausedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnNextNotification, @NonNull ImageButton btnPlayNotification,
      @NonNull ImageButton btnPrevNotification, @NonNull ImageView iconPlayer,
      @NonNull RelativeLayout relativePlayersControls,
      @NonNull TextView txtCurrentMusicNotification, @NonNull TextView txtDurationNotification) {
    this.rootView = rootView;
    this.btnNextNotification = btnNextNotification;
    this.btnPlayNotification = btnPlayNotification;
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
   * With no parent, the root gets no layout params from a container until it is added somewhere
   * else.
   */
  @NonNull
  public static LayoutPausedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPausedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. When attachToParent is true the root is
    // added by hand, so parent must then be non-null. Passing parent here still lets it give the
    // root its layout params.
    View root = inflater.inflate(R.layout.layout_paused_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPausedNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in field order. The first one that comes back null ends the block, so only that
    // id is reported, even if later views are also absent.
    missingId: {
      id = R.id.btn_next_notification;
      ImageButton btnNextNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNextNotification == null) {
        break missingId;
      }

      id = R.id.btn_play_notification;
      ImageButton btnPlayNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNotification == null) {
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

      // This is reached only when all seven lookups found a view. The cast needs the layout root
      // to be a RelativeLayout, or a ClassCastException is thrown here.
      return new LayoutPausedNotificationBinding((RelativeLayout) rootView, btnNextNotification,
          btnPlayNotification, btnPrevNotification, iconPlayer, relativePlayersControls,
          txtCurrentMusicNotification, txtDurationNotification);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
