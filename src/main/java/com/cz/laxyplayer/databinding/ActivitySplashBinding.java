/*
 * Binds the activity_splash layout's twenty-six child views into one object, each reachable
 * through a typed public final field. An inflate overload builds the tree and hands its root to
 * bind. bind fetches every child by id in declaration order and then calls the private
 * constructor. Several panels that the field names suggest belong to different screen states are
 * bound together. Each one must therefore exist in the same inflated tree, whichever is shown.
 * Binding is all or nothing: the first id that cannot be found ends the process with an exception
 * naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as FrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Bound from btn_login and typed TextView, so click handling goes through the TextView API; the
   * two btnOkay fields are TextViews too.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final TextView btnOkay1;

  /**
   * EditText rather than TextView, so its contents can be edited; bound from the id
   * editText_password, as editTextUserId is from editText_user_id.
   */
  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUserId;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSplashIcon;

  /**
   * One of three ConstraintLayout panels bound together with layLogin and layNoDataUi; each is
   * required in the same layout at once.
   */
  @NonNull
  public final ConstraintLayout layLoggedInUi;

  @NonNull
  public final ConstraintLayout layLogin;

  @NonNull
  public final ConstraintLayout layNoDataUi;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView login;

  /**
   * A MaterialCardView from the Material Components library, bound from materialCardView2;
   * materialCardView3 is bound the same way.
   */
  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDeviceKey;

  @NonNull
  public final TextView tvExpireText;

  @NonNull
  public final TextView tvExpireText1;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWebsite2;

  @NonNull
  public final TextView tvWebsite3;

  /**
   * Receives the root and twenty-six children in bind's order and only stores them; every argument
   * has already been checked non-null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnLogin, @NonNull TextView btnLogout, @NonNull TextView btnOkay,
      @NonNull TextView btnOkay1, @NonNull EditText editTextPassword,
      @NonNull EditText editTextUserId, @NonNull ImageView imgBg, @NonNull ImageView imgSplashIcon,
      @NonNull ConstraintLayout layLoggedInUi, @NonNull ConstraintLayout layLogin,
      @NonNull ConstraintLayout layNoDataUi, @NonNull LinearLayout linearLayout,
      @NonNull TextView login, @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardView3, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvDeviceKey, @NonNull TextView tvExpireText,
      @NonNull TextView tvExpireText1, @NonNull TextView tvMacAddress,
      @NonNull TextView tvPassword, @NonNull TextView tvUserId, @NonNull TextView tvWebsite2,
      @NonNull TextView tvWebsite3) {
    this.rootView = rootView;
    this.back = back;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnOkay = btnOkay;
    this.btnOkay1 = btnOkay1;
    this.editTextPassword = editTextPassword;
    this.editTextUserId = editTextUserId;
    this.imgBg = imgBg;
    this.imgSplashIcon = imgSplashIcon;
    this.layLoggedInUi = layLoggedInUi;
    this.layLogin = layLogin;
    this.layNoDataUi = layNoDataUi;
    this.linearLayout = linearLayout;
    this.login = login;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDeviceKey = tvDeviceKey;
    this.tvExpireText = tvExpireText;
    this.tvExpireText1 = tvExpireText1;
    this.tvMacAddress = tvMacAddress;
    this.tvPassword = tvPassword;
    this.tvUserId = tvUserId;
    this.tvWebsite2 = tvWebsite2;
    this.tvWebsite3 = tvWebsite3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation so the call returns the inflated root, not the parent;
    // the parent, when present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When true, parent must be non-null, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the exception below can name the exact view that
    // was missing.
    int id;
    // Every failed lookup breaks to the end of this labelled block, skipping the return and
    // reaching the throw; lookups later in the sequence are not attempted.
    missingId: {
      id = R.id.back;
      // The search looks through the root's descendants and finds views even if they are hidden;
      // it returns null only when the id is absent below the root.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btn_okay1;
      TextView btnOkay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay1 == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editText_user_id;
      EditText editTextUserId = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserId == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_splash_icon;
      ImageView imgSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashIcon == null) {
        break missingId;
      }

      // Found regardless of visibility, so a layout whose logged-in panel starts hidden still
      // binds; only a layout without this id fails.
      id = R.id.lay_logged_in_ui;
      ConstraintLayout layLoggedInUi = ViewBindings.findChildViewById(rootView, id);
      if (layLoggedInUi == null) {
        break missingId;
      }

      id = R.id.lay_login;
      ConstraintLayout layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.lay_no_data_ui;
      ConstraintLayout layNoDataUi = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataUi == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      // Generic ids such as materialCardView2 and textView2 bind like any other; the field keeps
      // the id's name exactly.
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_device_key;
      TextView tvDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKey == null) {
        break missingId;
      }

      id = R.id.tv_expire_text;
      TextView tvExpireText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireText == null) {
        break missingId;
      }

      id = R.id.tv_expire_text1;
      TextView tvExpireText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireText1 == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_website2;
      TextView tvWebsite2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite2 == null) {
        break missingId;
      }

      id = R.id.tv_website3;
      TextView tvWebsite3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite3 == null) {
        break missingId;
      }

      // Runs only after all twenty-six lookups have succeeded; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, back, btnLogin, btnLogout, btnOkay,
          btnOkay1, editTextPassword, editTextUserId, imgBg, imgSplashIcon, layLoggedInUi,
          layLogin, layNoDataUi, linearLayout, login, materialCardView2, materialCardView3,
          textView2, textView3, tvDeviceKey, tvExpireText, tvExpireText1, tvMacAddress, tvPassword,
          tvUserId, tvWebsite2, tvWebsite3);
    }
    // Worked case: if tv_device_key is the first id not found, id equals R.id.tv_device_key at the
    // break, and getResourceName returns a name of the form package:id/tv_device_key.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures no caller holds a binding with an unset field;
    // the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
