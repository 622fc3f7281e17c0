/*
 * Binds the live TV layout, which holds a player view from the AndExoPlayer library, a search
 * field and two images, to typed fields on a FrameLayout root. bind finds the four children by id,
 * player first, and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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
import com.potyvideo.library.AndExoPlayerView;

public final class ActivityLiveTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AndExoPlayerView andExoPlayerView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  /**
   * Only bind reaches this, with all four views already found.
   */
  private ActivityLiveTvBinding(@NonNull FrameLayout rootView,
      @NonNull AndExoPlayerView andExoPlayerView, @NonNull EditText edtSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.andExoPlayerView = andExoPlayerView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in inflate so the call returns the layout root; attaching to a non-null
    // parent happens on the next lines.
    View root = inflater.inflate(R.layout.activity_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      // The player view is checked before the others, so a layout without it reports
      // andExoPlayerView even if other ids are also gone.
      id = R.id.andExoPlayerView;
      AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (andExoPlayerView == null) {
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

      // The cast to FrameLayout assumes the layout's root type and runs only after the four
      // lookups pass.
      return new ActivityLiveTvBinding((FrameLayout) rootView, andExoPlayerView, edtSearch, imgBack,
          imgBg);
    }
    // id still holds the failed lookup here, for example the imgBg id when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
