/*
 * Binds the views of the splash layout. inflate builds the layout; bind finds the progress bar,
 * the banner and the button under the given root and wraps them, treating the root as a
 * RelativeLayout. If a required view is missing, bind throws a NullPointerException that names the
 * view's resource, so callers get either a complete binding or an exception.
 */
package com.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.music.player.R;

/**
 * View binding for R.layout.splash with a RelativeLayout root. ProgressBar, adView and button2
 * must all exist in the layout.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button button2;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar ProgressBar,
      @NonNull AdView adView, @NonNull Button button2) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.adView = adView;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand so that bind always gets the layout root.
    // parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so when break leaves the labelled block, id still
    // names the view that wasn't found.
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root
      // isn't a RelativeLayout.
      return new SplashBinding((RelativeLayout) rootView, ProgressBar, adView, button2);
    }
    // Turns the id left by the break into its full resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
