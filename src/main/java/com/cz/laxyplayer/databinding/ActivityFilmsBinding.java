/*
 * Binds the films list layout, with two RecyclerViews, a search field, two LinearLayouts and two
 * TextViews, to typed fields under a FrameLayout root. Calls run inflate, then bind, then the
 * private constructor; bind checks nine ids in sequence and throws a NullPointerException with the
 * resource name of the first one not found.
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

public final class ActivityFilmsBinding implements ViewBinding {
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
  public final RecyclerView rvFilms;

  @NonNull
  public final RecyclerView rvFilmsCategory;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtCategory;

  private ActivityFilmsBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgBg, @NonNull LinearLayout lyCategory,
      @NonNull LinearLayout lyFavourite, @NonNull RecyclerView rvFilms,
      @NonNull RecyclerView rvFilmsCategory, @NonNull TextView txtAll,
      @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyCategory = lyCategory;
    this.lyFavourite = lyFavourite;
    this.rvFilms = rvFilms;
    this.rvFilmsCategory = rvFilmsCategory;
    this.txtAll = txtAll;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attach stays false so inflate returns
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_films, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      // The lookups run in declaration order, edtSearch first and txtCategory last, so a layout
      // missing both rvFilms and txtAll reports rvFilms.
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

      id = R.id.rvFilms;
      // rvFilms and rvFilmsCategory are separate ids of the same type, so swapping them in the
      // layout raises no error here.
      RecyclerView rvFilms = ViewBindings.findChildViewById(rootView, id);
      if (rvFilms == null) {
        break missingId;
      }

      id = R.id.rvFilmsCategory;
      RecyclerView rvFilmsCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmsCategory == null) {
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

      // The cast to FrameLayout happens after all nine checks, so a wrong root type surfaces as a
      // ClassCastException, not the missing-view error.
      return new ActivityFilmsBinding((FrameLayout) rootView, edtSearch, imgBack, imgBg, lyCategory,
          lyFavourite, rvFilms, rvFilmsCategory, txtAll, txtCategory);
    }
    // getResourceName gives a package:id/entry string, so the message is "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
