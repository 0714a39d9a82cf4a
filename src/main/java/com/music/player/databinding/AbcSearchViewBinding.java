/*
 * Holds typed references to the views of the abc_search_view layout. The inflate overloads inflate
 * it unattached, add it to the parent only on request, and then call bind. bind looks up each
 * required child id in a fixed order and throws NullPointerException naming the first one that is
 * absent. The root view is exposed twice, as rootView and as searchBar.
 */
package com.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.music.player.R;

public final class AbcSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchBadge;

  /**
   * The same object as the root. It comes from a cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final LinearLayout searchEditFrame;

  @NonNull
  public final ImageView searchGoBtn;

  @NonNull
  public final ImageView searchMagIcon;

  @NonNull
  public final LinearLayout searchPlate;

  @NonNull
  public final SearchView.SearchAutoComplete searchSrcText;

  @NonNull
  public final ImageView searchVoiceBtn;

  @NonNull
  public final LinearLayout submitArea;

  private AbcSearchViewBinding(@NonNull LinearLayout rootView, @NonNull TextView searchBadge,
      @NonNull LinearLayout searchBar, @NonNull ImageView searchButton,
      @NonNull ImageView searchCloseBtn, @NonNull LinearLayout searchEditFrame,
      @NonNull ImageView searchGoBtn, @NonNull ImageView searchMagIcon,
      @NonNull LinearLayout searchPlate, @NonNull SearchView.SearchAutoComplete searchSrcText,
      @NonNull ImageView searchVoiceBtn, @NonNull LinearLayout submitArea) {
    this.rootView = rootView;
    this.searchBadge = searchBadge;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchEditFrame = searchEditFrame;
    this.searchGoBtn = searchGoBtn;
    this.searchMagIcon = searchMagIcon;
    this.searchPlate = searchPlate;
    this.searchSrcText = searchSrcText;
    this.searchVoiceBtn = searchVoiceBtn;
    this.submitArea = submitArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.abc_search_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the missing view's
      // id. The check order decides what is reported: if search_button and search_plate are both
      // absent, the error names search_button.
      id = R.id.search_badge;
      TextView searchBadge = ViewBindings.findChildViewById(rootView, id);
      if (searchBadge == null) {
        break missingId;
      }

      // The root is cast here, after the first lookup. A missing search_badge is therefore
      // reported before a wrong root type.
      LinearLayout searchBar = (LinearLayout) rootView;

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_edit_frame;
      LinearLayout searchEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchEditFrame == null) {
        break missingId;
      }

      id = R.id.search_go_btn;
      ImageView searchGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchGoBtn == null) {
        break missingId;
      }

      id = R.id.search_mag_icon;
      ImageView searchMagIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchMagIcon == null) {
        break missingId;
      }

      id = R.id.search_plate;
      LinearLayout searchPlate = ViewBindings.findChildViewById(rootView, id);
      if (searchPlate == null) {
        break missingId;
      }

      id = R.id.search_src_text;
      // The lookup's type follows from the variable, so a view of another class at this id fails
      // with ClassCastException rather than the missing-view error.
      SearchView.SearchAutoComplete searchSrcText = ViewBindings.findChildViewById(rootView, id);
      if (searchSrcText == null) {
        break missingId;
      }

      id = R.id.search_voice_btn;
      ImageView searchVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchVoiceBtn == null) {
        break missingId;
      }

      id = R.id.submit_area;
      LinearLayout submitArea = ViewBindings.findChildViewById(rootView, id);
      if (submitArea == null) {
        break missingId;
      }

      return new AbcSearchViewBinding((LinearLayout) rootView, searchBadge, searchBar, searchButton,
          searchCloseBtn, searchEditFrame, searchGoBtn, searchMagIcon, searchPlate, searchSrcText,
          searchVoiceBtn, submitArea);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.music.player:id/search_plate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
