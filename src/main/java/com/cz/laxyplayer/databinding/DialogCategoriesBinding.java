/*
 * Binds the dialog_categories layout: a background image and a RecyclerView found by ID, plus
 * lyHide, which is the root itself. inflate passes the inflated root to bind. bind looks up the
 * two children in order, throws a NullPointerException naming the first one missing, and otherwise
 * builds the holder.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

public final class DialogCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * Holds the same object as rootView, so getRoot() and lyHide refer to one view.
   */
  @NonNull
  public final FrameLayout lyHide;

  @NonNull
  public final RecyclerView rvHideCategory;

  private DialogCategoriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
      @NonNull FrameLayout lyHide, @NonNull RecyclerView rvHideCategory) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.lyHide = lyHide;
    this.rvHideCategory = rvHideCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated FrameLayout and never the parent.
    View root = inflater.inflate(R.layout.dialog_categories, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only
      // children and would never find the root's own ID.
      FrameLayout lyHide = (FrameLayout) rootView;

      id = R.id.rvHideCategory;
      RecyclerView rvHideCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHideCategory == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for lyHide, so a non-FrameLayout root fails
      // with ClassCastException.
      return new DialogCategoriesBinding((FrameLayout) rootView, imgBg, lyHide, rvHideCategory);
    }
    // id is either R.id.imgBg or R.id.rvHideCategory, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
