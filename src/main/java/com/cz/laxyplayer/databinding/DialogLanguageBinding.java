/*
 * Binds the dialog_language layout, a background image and six language TextViews under a
 * FrameLayout root, to typed fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up the seven children in a fixed order and throws a
 * NullPointerException naming the first missing ID. When all seven are found, it hands them to the
 * private constructor.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every field is final and non-null once bind returns.
   */
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView txtArabic;

  @NonNull
  public final TextView txtEnglish;

  @NonNull
  public final TextView txtFrench;

  @NonNull
  public final TextView txtGerman;

  @NonNull
  public final TextView txtSpanish;

  @NonNull
  public final TextView txtTurkish;

  private DialogLanguageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
      @NonNull TextView txtArabic, @NonNull TextView txtEnglish, @NonNull TextView txtFrench,
      @NonNull TextView txtGerman, @NonNull TextView txtSpanish, @NonNull TextView txtTurkish) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.txtArabic = txtArabic;
    this.txtEnglish = txtEnglish;
    this.txtFrench = txtFrench;
    this.txtGerman = txtGerman;
    this.txtSpanish = txtSpanish;
    this.txtTurkish = txtTurkish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because true would make inflate return parent rather than the dialog's
    // root.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Breaking out of this block is the only way to reach the throw; a full pass ends in the
    // return.
    missingId: {
      id = R.id.imgBg;
      // Searches only rootView's descendants, never the root's own ID.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.txtArabic;
      // Each view found must be a TextView; a different class under this ID throws
      // ClassCastException on assignment.
      TextView txtArabic = ViewBindings.findChildViewById(rootView, id);
      if (txtArabic == null) {
        break missingId;
      }

      id = R.id.txtEnglish;
      TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglish == null) {
        break missingId;
      }

      id = R.id.txtFrench;
      TextView txtFrench = ViewBindings.findChildViewById(rootView, id);
      if (txtFrench == null) {
        break missingId;
      }

      id = R.id.txtGerman;
      TextView txtGerman = ViewBindings.findChildViewById(rootView, id);
      if (txtGerman == null) {
        break missingId;
      }

      id = R.id.txtSpanish;
      TextView txtSpanish = ViewBindings.findChildViewById(rootView, id);
      if (txtSpanish == null) {
        break missingId;
      }

      id = R.id.txtTurkish;
      TextView txtTurkish = ViewBindings.findChildViewById(rootView, id);
      if (txtTurkish == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast requires a FrameLayout root.
      return new DialogLanguageBinding((FrameLayout) rootView, imgBg, txtArabic, txtEnglish,
          txtFrench, txtGerman, txtSpanish, txtTurkish);
    }
    // Example: if imgBg, txtArabic and txtEnglish are found but txtFrench is not, id equals
    // R.id.txtFrench. Then txtGerman, txtSpanish and txtTurkish are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
