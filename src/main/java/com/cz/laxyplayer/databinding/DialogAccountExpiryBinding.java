/*
 * Binds the dialog_account_expiry layout, a LinearLayout root with one required TextView, to typed
 * fields. inflate passes the inflated root to bind, which looks up that single view and either
 * wraps it or throws.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

public final class DialogAccountExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEnglish;

  private DialogAccountExpiryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEnglish) {
    this.rootView = rootView;
    this.txtEnglish = txtEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot(), for example as a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own view even when a parent is
    // given.
    View root = inflater.inflate(R.layout.dialog_account_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountExpiryBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the failing ID is always txtEnglish.
    int id = R.id.txtEnglish;
    TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
    // A missing view raises NullPointerException with the resource name, not a null field.
    if (txtEnglish == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new DialogAccountExpiryBinding((LinearLayout) rootView, txtEnglish);
  }
}
