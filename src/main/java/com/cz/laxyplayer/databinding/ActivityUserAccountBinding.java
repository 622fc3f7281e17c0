/*
 * Binds the views of the activity_user_account layout to typed fields, so callers get each child
 * without findViewById calls or casts. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up every required child by ID in a fixed order, passes the found views
 * to the private constructor, and throws a NullPointerException naming the first ID it cannot
 * find. A returned instance therefore holds a non-null view in every field, and its root must be a
 * FrameLayout.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

/**
 * Immutable holder: every field is final and is set once by the private constructor, which only
 * bind calls.
 */
public final class ActivityUserAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final CardView cvOpenPlayList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCopyKey;

  @NonNull
  public final ImageView imgCopyMac;

  @NonNull
  public final LinearLayout lyInstructions;

  @NonNull
  public final ScrollView svInstruction;

  @NonNull
  public final TextView tvPassword;

  /**
   * Looked up under the tv_unlogin ID but typed as a LinearLayout, so the view with that ID must
   * be a LinearLayout or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvUnlogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView txtAppStatus;

  @NonNull
  public final TextView txtDeviceKey;

  @NonNull
  public final TextView txtExpireDate;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtPlaylistExpiry;

  /**
   * Receives views that bind has already checked for null and stores them without further checks.
   */
  private ActivityUserAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogout,
      @NonNull CardView cvOpenPlayList, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull ImageView imgCopyKey, @NonNull ImageView imgCopyMac,
      @NonNull LinearLayout lyInstructions, @NonNull ScrollView svInstruction,
      @NonNull TextView tvPassword, @NonNull LinearLayout tvUnlogin, @NonNull TextView tvUserId,
      @NonNull TextView tvWebsite, @NonNull TextView txtAppStatus, @NonNull TextView txtDeviceKey,
      @NonNull TextView txtExpireDate, @NonNull TextView txtMacAddress,
      @NonNull TextView txtPlaylistExpiry) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cvOpenPlayList = cvOpenPlayList;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgCopyKey = imgCopyKey;
    this.imgCopyMac = imgCopyMac;
    this.lyInstructions = lyInstructions;
    this.svInstruction = svInstruction;
    this.tvPassword = tvPassword;
    this.tvUnlogin = tvUnlogin;
    this.tvUserId = tvUserId;
    this.tvWebsite = tvWebsite;
    this.txtAppStatus = txtAppStatus;
    this.txtDeviceKey = txtDeviceKey;
    this.txtExpireDate = txtExpireDate;
    this.txtMacAddress = txtMacAddress;
    this.txtPlaylistExpiry = txtPlaylistExpiry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere,
    // so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, because inflating with true returns
    // the parent rather than the new view. Here parent only supplies layout params, and the
    // addView below does the attaching, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_user_account, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id before its lookup and breaks out on null. The block ends in a return, so
    // the code after it runs only when a view is missing.
    missingId: {
      id = R.id.btn_logout;
      // findChildViewById searches only inside rootView's children, so an ID carried by the root
      // itself would not match.
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cvOpenPlayList;
      CardView cvOpenPlayList = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenPlayList == null) {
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

      id = R.id.imgCopyKey;
      ImageView imgCopyKey = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyKey == null) {
        break missingId;
      }

      id = R.id.imgCopyMac;
      ImageView imgCopyMac = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyMac == null) {
        break missingId;
      }

      id = R.id.lyInstructions;
      LinearLayout lyInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lyInstructions == null) {
        break missingId;
      }

      id = R.id.svInstruction;
      ScrollView svInstruction = ViewBindings.findChildViewById(rootView, id);
      if (svInstruction == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_unlogin;
      LinearLayout tvUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlogin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.txtAppStatus;
      TextView txtAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAppStatus == null) {
        break missingId;
      }

      id = R.id.txtDeviceKey;
      TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceKey == null) {
        break missingId;
      }

      id = R.id.txtExpireDate;
      TextView txtExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpireDate == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txtPlaylistExpiry;
      TextView txtPlaylistExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistExpiry == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new ActivityUserAccountBinding((FrameLayout) rootView, btnLogout, cvOpenPlayList,
          imgBack, imgBg, imgCopyKey, imgCopyMac, lyInstructions, svInstruction, tvPassword,
          tvUnlogin, tvUserId, tvWebsite, txtAppStatus, txtDeviceKey, txtExpireDate, txtMacAddress,
          txtPlaylistExpiry);
    }
    // Example: if btn_logout is found but cvOpenPlayList is not, id still equals
    // R.id.cvOpenPlayList here, and the message ends with a name of the form
    // package:id/cvOpenPlayList.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
