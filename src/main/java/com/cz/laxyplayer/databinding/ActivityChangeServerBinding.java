/*
 * Binds the change-server screen's layout to typed fields: inflate builds the view tree from the
 * layout resource, bind looks up each required child by id and hands them to the private
 * constructor, and getRoot returns the top FrameLayout. A missing child stops bind with a
 * NullPointerException that names the first absent id, so the layout and this class must agree on
 * every id.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

public final class ActivityChangeServerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvOpenPlayList;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout lyInstructions;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final ScrollView svInstruction;

  @NonNull
  public final TextView txtDeviceKey;

  @NonNull
  public final TextView txtMacAddress;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityChangeServerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvOpenPlayList, @NonNull EditText edtSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg, @NonNull LinearLayout lyInstructions,
      @NonNull RecyclerView rvPlayList, @NonNull ScrollView svInstruction,
      @NonNull TextView txtDeviceKey, @NonNull TextView txtMacAddress) {
    this.rootView = rootView;
    this.cvOpenPlayList = cvOpenPlayList;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyInstructions = lyInstructions;
    this.rvPlayList = rvPlayList;
    this.svInstruction = svInstruction;
    this.txtDeviceKey = txtDeviceKey;
    this.txtMacAddress = txtMacAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent's layout params apply to root;
    // attaching is done below instead, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeServerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing the error names the earliest,
      // starting with cvOpenPlayList.
      id = R.id.cvOpenPlayList;
      CardView cvOpenPlayList = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenPlayList == null) {
        break missingId;
      }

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

      id = R.id.lyInstructions;
      LinearLayout lyInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lyInstructions == null) {
        break missingId;
      }

      id = R.id.rvPlayList;
      RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayList == null) {
        break missingId;
      }

      id = R.id.svInstruction;
      ScrollView svInstruction = ViewBindings.findChildViewById(rootView, id);
      if (svInstruction == null) {
        break missingId;
      }

      id = R.id.txtDeviceKey;
      TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceKey == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; it runs only after all nine children
      // are found.
      return new ActivityChangeServerBinding((FrameLayout) rootView, cvOpenPlayList, edtSearch,
          imgBack, imgBg, lyInstructions, rvPlayList, svInstruction, txtDeviceKey, txtMacAddress);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/edtSearch when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
