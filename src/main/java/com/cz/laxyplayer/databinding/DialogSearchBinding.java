/*
 * Binds the dialog_search layout, with cancel and search MaterialButtons, an EditText and a
 * background image under a FrameLayout root, to typed fields. inflate passes the inflated root to
 * bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first missing ID. When all four are found, it builds the holder.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * Typed as EditText, so callers read the query from it directly; the layout must put an EditText
   * or subclass under this ID.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBg;

  private DialogSearchBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSearch, @NonNull EditText edtSearch, @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own view; the optional attach is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which after a break is the missing one.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Lookups run in the order btnCancel, btnSearch, edtSearch, imgBg, and the first null stops
      // the search.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The unchecked cast requires the root element to be a FrameLayout.
      return new DialogSearchBinding((FrameLayout) rootView, btnCancel, btnSearch, edtSearch,
          imgBg);
    }
    // Example: if only imgBg is missing, the first three lookups pass and id equals R.id.imgBg
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
