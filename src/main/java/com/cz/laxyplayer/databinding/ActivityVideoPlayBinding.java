/*
 * Binds the activity_video_play layout, which holds an ExoPlayer PlayerView, a back image, a
 * background image, an action-bar row and a progress bar, to typed fields. inflate hands the
 * inflated root to bind. bind checks the five child IDs in order and builds the holder only when
 * all of them are found. Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout lyActionBar;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView exoplayerView, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull LinearLayout lyActionBar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.exoplayerView = exoplayerView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyActionBar = lyActionBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater would return parent, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // On a break out of this block, id names the lookup that failed; the return at its end skips
    // the throw below.
    missingId: {
      id = R.id.exoplayerView;
      // The view under exoplayerView must be a PlayerView or a subclass, or this assignment throws
      // ClassCastException instead of the missing-view error.
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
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

      id = R.id.lyActionBar;
      LinearLayout lyActionBar = ViewBindings.findChildViewById(rootView, id);
      if (lyActionBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casts the root without a check, so the layout's root element must be a FrameLayout.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, exoplayerView, imgBack, imgBg,
          lyActionBar, progressBar);
    }
    // Example: if progressBar is the only missing view, the first four lookups pass and the
    // message names the progressBar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
