/*
 * Holds typed references to the views of the activity_main layout, created by inflating the layout
 * and then binding its children in a fixed order. A missing child stops binding with
 * NullPointerException naming the first absent id. The root appears both as rootView and as
 * splash.
 */
package com.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fasail.player.view.PlayerView;
import com.google.android.gms.ads.AdView;
import com.music.player.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final FrameLayout farme;

  /**
   * adsmanager.showAppOpenAd reads isPlaying() on this view to decide between the app-open ad and
   * the banner.
   */
  @NonNull
  public final PlayerView jcplayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout splash;

  @NonNull
  public final TextView tvNoRecode;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView2,
      @NonNull FrameLayout farme, @NonNull PlayerView jcplayer,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout splash,
      @NonNull TextView tvNoRecode) {
    this.rootView = rootView;
    this.adView2 = adView2;
    this.farme = farme;
    this.jcplayer = jcplayer;
    this.recyclerView = recyclerView;
    this.splash = splash;
    this.tvNoRecode = tvNoRecode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; it is added to the parent only when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id the error names when several are missing. adView2 is checked
      // first.
      id = R.id.adView2;
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.farme;
      FrameLayout farme = ViewBindings.findChildViewById(rootView, id);
      if (farme == null) {
        break missingId;
      }

      id = R.id.jcplayer;
      PlayerView jcplayer = ViewBindings.findChildViewById(rootView, id);
      if (jcplayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // splash is the root itself, not a child. The cast fails if the layout root is not a
      // LinearLayout.
      LinearLayout splash = (LinearLayout) rootView;

      id = R.id.tv_no_recode;
      TextView tvNoRecode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecode == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, adView2, farme, jcplayer,
          recyclerView, splash, tvNoRecode);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
