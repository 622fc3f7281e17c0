/*
 * Gives typed, non-null handles to the nine views of the series layout under its FrameLayout root,
 * including a search EditText and two RecyclerViews. Both inflate overloads end in bind, which
 * resolves each id below the root in a fixed order. bind builds the binding only when every view
 * is present; otherwise it throws with the name of the first missing id.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

/**
 * Final, with a private constructor, so bind is the only source of instances, and every field is
 * non-null once one exists.
 */
public final class ActivitySeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final LinearLayout lyFavourite;

  @NonNull
  public final RecyclerView rvFilmsCategory;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtCategory;

  /**
   * Positional arguments, several of the same type, so the order in the call from bind must match
   * this list exactly.
   */
  private ActivitySeriesBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgBg, @NonNull LinearLayout lyCategory,
      @NonNull LinearLayout lyFavourite, @NonNull RecyclerView rvFilmsCategory,
      @NonNull RecyclerView rvSeries, @NonNull TextView txtAll, @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyCategory = lyCategory;
    this.lyFavourite = lyFavourite;
    this.rvFilmsCategory = rvFilmsCategory;
    this.rvSeries = rvSeries;
    this.txtAll = txtAll;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot is false so
    // the call returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_series, parent, false);
    // A true attachToParent with a null parent makes addView run on null and throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup so that after a break it names the view that failed; the search
    // stops at the first miss, so if lyCategory is absent, lyFavourite and the later ids are never
    // checked.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lyCategory;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      id = R.id.lyFavourite;
      LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavourite == null) {
        break missingId;
      }

      id = R.id.rvFilmsCategory;
      RecyclerView rvFilmsCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmsCategory == null) {
        break missingId;
      }

      id = R.id.rvSeries;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires the layout's top view to be
      // a FrameLayout.
      return new ActivitySeriesBinding((FrameLayout) rootView, edtSearch, imgBack, imgBg,
          lyCategory, lyFavourite, rvFilmsCategory, rvSeries, txtAll, txtCategory);
    }
    // The message carries the package:type/entry resource name of the missing id; an id that
    // cannot be resolved raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
