/*
 * Binds the main player layout to typed fields for its buttons, progress bar, seek bar, text views
 * and the view_stub view. inflate builds the tree from R.layout.view_player and passes it to bind.
 * bind looks up each child by id in a fixed order and builds the binding through the private
 * constructor only when all of them are present. The root does double duty: it is returned by
 * getRoot and also fills the relativeLayout field. Any missing child ends binding with a
 * NullPointerException naming the first missing id.
 */
package com.example.fasail.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fasail.player.R;

/**
 * This class is binded application to view player in the layout
 */

public final class ViewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ImageButton btnRandom;

  @NonNull
  public final ImageButton btnRandomIndicator;

  @NonNull
  public final ImageButton btnRepeat;

  @NonNull
  public final ImageButton btnRepeatIndicator;

  @NonNull
  public final ImageButton btnRepeatOne;

  @NonNull
  public final ProgressBar progressBarPlayer;

  /**
   * This is the same object as rootView. bind casts the root to ConstraintLayout instead of
   * looking up R.id.relativeLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final SeekBar seekBar;

//  Text view from layout
  @NonNull
  public final TextView txtCurrentDuration;

//  Text view from layout
  @NonNull
  public final TextView txtCurrentMusic;

//  Text view from layout
  @NonNull
  public final TextView txtDuration;

  /**
   * Held as a plain View. bind checks only that a view with R.id.view_stub exists, not what kind
   * of view it is.
   */
  @NonNull
  public final View viewStub;

  /**
   * Only bind calls this, after every lookup has returned a view, so each field is non-null for
   * the life of the binding.
   */
  private ViewPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay, @NonNull ImageButton btnPrev,
      @NonNull ImageButton btnRandom, @NonNull ImageButton btnRandomIndicator,
      @NonNull ImageButton btnRepeat, @NonNull ImageButton btnRepeatIndicator,
      @NonNull ImageButton btnRepeatOne, @NonNull ProgressBar progressBarPlayer,
      @NonNull ConstraintLayout relativeLayout, @NonNull SeekBar seekBar,
      @NonNull TextView txtCurrentDuration, @NonNull TextView txtCurrentMusic,
      @NonNull TextView txtDuration, @NonNull View viewStub) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPrev = btnPrev;
    this.btnRandom = btnRandom;
    this.btnRandomIndicator = btnRandomIndicator;
    this.btnRepeat = btnRepeat;
    this.btnRepeatIndicator = btnRepeatIndicator;
    this.btnRepeatOne = btnRepeatOne;
    this.progressBarPlayer = progressBarPlayer;
    this.relativeLayout = relativeLayout;
    this.seekBar = seekBar;
    this.txtCurrentDuration = txtCurrentDuration;
    this.txtCurrentMusic = txtCurrentMusic;
    this.txtDuration = txtDuration;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params until
   * it is added elsewhere.
   */
  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true the root is added by hand,
    // so parent must be non-null then. Passing parent still lets it supply layout params for the
    // root.
    View root = inflater.inflate(R.layout.view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup is checked in turn, and the first null one jumps past the return. With several
    // views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnRandom;
      ImageButton btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btnRandomIndicator;
      ImageButton btnRandomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomIndicator == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnRepeatIndicator;
      ImageButton btnRepeatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatIndicator == null) {
        break missingId;
      }

      id = R.id.btnRepeatOne;
      ImageButton btnRepeatOne = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatOne == null) {
        break missingId;
      }

      id = R.id.progressBarPlayer;
      ProgressBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.progressBarPlayer. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, not the NullPointerException
      // below.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtCurrentDuration;
      TextView txtCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDuration == null) {
        break missingId;
      }

      id = R.id.txtCurrentMusic;
      TextView txtCurrentMusic = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMusic == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups found a view. The root passes the same cast
      // again as the rootView argument, so rootView and relativeLayout end up as one object.
      return new ViewPlayerBinding((ConstraintLayout) rootView, btnNext, btnPause, btnPlay, btnPrev,
          btnRandom, btnRandomIndicator, btnRepeat, btnRepeatIndicator, btnRepeatOne,
          progressBarPlayer, relativeLayout, seekBar, txtCurrentDuration, txtCurrentMusic,
          txtDuration, viewStub);
    }
    // getResourceName maps the failing numeric id to its package:id/entry name, so the message
    // points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
