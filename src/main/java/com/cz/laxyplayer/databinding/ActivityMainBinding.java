/*
 * Gives typed, non-null handles to the eighteen views of the main layout under its FrameLayout
 * root. The views are five LinearLayouts, seven ImageViews and six TextViews. Both inflate
 * overloads end in bind. bind looks up each id beneath the root in a fixed order and either passes
 * every view to the private constructor or throws, naming the first id it did not find.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

/**
 * Final, with a private constructor, so instances come only from bind and hold only views that
 * were actually found.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The btn fields are typed as LinearLayout, so without a cast only View and LinearLayout methods
   * are reachable on them.
   */
  @NonNull
  public final LinearLayout btnFilms;

  @NonNull
  public final LinearLayout btnLiveTv;

  @NonNull
  public final LinearLayout btnPlaylist;

  @NonNull
  public final LinearLayout btnSeries;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFlim;

  @NonNull
  public final ImageView imgLive;

  /**
   * The only field whose name differs from its resource id: bind finds it under img_logo, so
   * renaming either the field or the id means keeping the lookup in bind in step.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPlaylist;

  @NonNull
  public final ImageView imgSeries;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final TextView tvFilms;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPlayList;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView txtPlaylistExpiry;

  /**
   * Arguments are positional and many share a type, so the order in the call from bind must match
   * this list exactly or views end up in the wrong fields without a compile error.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnFilms,
      @NonNull LinearLayout btnLiveTv, @NonNull LinearLayout btnPlaylist,
      @NonNull LinearLayout btnSeries, @NonNull LinearLayout btnSettings,
      @NonNull ImageView imgBg, @NonNull ImageView imgFlim, @NonNull ImageView imgLive,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPlaylist, @NonNull ImageView imgSeries,
      @NonNull ImageView imgSettings, @NonNull TextView tvFilms, @NonNull TextView tvLive,
      @NonNull TextView tvPlayList, @NonNull TextView tvSeries, @NonNull TextView tvSetting,
      @NonNull TextView txtPlaylistExpiry) {
    this.rootView = rootView;
    this.btnFilms = btnFilms;
    this.btnLiveTv = btnLiveTv;
    this.btnPlaylist = btnPlaylist;
    this.btnSeries = btnSeries;
    this.btnSettings = btnSettings;
    this.imgBg = imgBg;
    this.imgFlim = imgFlim;
    this.imgLive = imgLive;
    this.imgLogo = imgLogo;
    this.imgPlaylist = imgPlaylist;
    this.imgSeries = imgSeries;
    this.imgSettings = imgSettings;
    this.tvFilms = tvFilms;
    this.tvLive = tvLive;
    this.tvPlayList = tvPlayList;
    this.tvSeries = tvSeries;
    this.tvSetting = tvSetting;
    this.txtPlaylistExpiry = txtPlaylistExpiry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view bind was given, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to derive layout params from, so the root has
    // none from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachToRoot stays false so the call returns the
    // inflated root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each search, so after a break it names the failed view. Checks stop at the
    // first miss: if btnSeries is missing, btnSettings, imgBg and every later id are never
    // searched.
    missingId: {
      id = R.id.btnFilms;
      LinearLayout btnFilms = ViewBindings.findChildViewById(rootView, id);
      if (btnFilms == null) {
        break missingId;
      }

      id = R.id.btnLiveTv;
      LinearLayout btnLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTv == null) {
        break missingId;
      }

      id = R.id.btnPlaylist;
      LinearLayout btnPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylist == null) {
        break missingId;
      }

      id = R.id.btnSeries;
      LinearLayout btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgFlim;
      ImageView imgFlim = ViewBindings.findChildViewById(rootView, id);
      if (imgFlim == null) {
        break missingId;
      }

      id = R.id.imgLive;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      // Uses the id img_logo for the imgLogo field, so a missing logo is reported in the error
      // message under img_logo.
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPlaylist;
      ImageView imgPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaylist == null) {
        break missingId;
      }

      id = R.id.imgSeries;
      ImageView imgSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgSeries == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.tvFilms;
      TextView tvFilms = ViewBindings.findChildViewById(rootView, id);
      if (tvFilms == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvPlayList;
      TextView tvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayList == null) {
        break missingId;
      }

      id = R.id.tvSeries;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.txtPlaylistExpiry;
      TextView txtPlaylistExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistExpiry == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast requires the layout's top view to
      // be a FrameLayout, or it throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, btnFilms, btnLiveTv, btnPlaylist,
          btnSeries, btnSettings, imgBg, imgFlim, imgLive, imgLogo, imgPlaylist, imgSeries,
          imgSettings, tvFilms, tvLive, tvPlayList, tvSeries, tvSetting, txtPlaylistExpiry);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the message; an
    // id that cannot be resolved raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
