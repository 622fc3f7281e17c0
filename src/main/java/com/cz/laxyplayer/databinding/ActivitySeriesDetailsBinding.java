/*
 * Collects the views of the series-details layout into one object, so callers reach each widget
 * through a typed final field instead of repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up all thirteen child views by id in a fixed order
 * and hands them, with the root, to the private constructor. Once built, the object only holds
 * fixed references. If any required view is absent, bind throws and no instance is made.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

public final class ActivitySeriesDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as FrameLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSeries;

  /**
   * Filled from the layout id lay_desc, so this field's name differs from its id's spelling; the
   * other fields here match their ids.
   */
  @NonNull
  public final LinearLayout layDesc;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyFavourite;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final Spinner spSessions;

  @NonNull
  public final TextView txtFavourite;

  @NonNull
  public final TextView txtPlot;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtSeriesName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * whole life of the object.
   */
  private ActivitySeriesDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg, @NonNull ImageView imgSeries, @NonNull LinearLayout layDesc,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyFavourite,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rvEpisode, @NonNull Spinner spSessions,
      @NonNull TextView txtFavourite, @NonNull TextView txtPlot, @NonNull TextView txtRating,
      @NonNull TextView txtSeriesName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgSeries = imgSeries;
    this.layDesc = layDesc;
    this.lyContent = lyContent;
    this.lyFavourite = lyFavourite;
    this.ratingBar = ratingBar;
    this.rvEpisode = rvEpisode;
    this.spSessions = spSessions;
    this.txtFavourite = txtFavourite;
    this.txtPlot = txtPlot;
    this.txtRating = txtRating;
    this.txtSeriesName = txtSeriesName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached tree that has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the new root rather than the parent;
    // a given parent still supplies layout params for the root, and attachment is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_series_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw below; the first
    // missing view in order ends the search, so only that one is reported.
    missingId: {
      id = R.id.imgBack;
      // The lookup searches below the root and finds views whatever their visibility; it gives
      // null only when no descendant carries the id.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgSeries;
      ImageView imgSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgSeries == null) {
        break missingId;
      }

      id = R.id.lay_desc;
      LinearLayout layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.lyContent;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.lyFavourite;
      LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavourite == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvEpisode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.spSessions;
      Spinner spSessions = ViewBindings.findChildViewById(rootView, id);
      if (spSessions == null) {
        break missingId;
      }

      id = R.id.txtFavourite;
      TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavourite == null) {
        break missingId;
      }

      id = R.id.txtPlot;
      TextView txtPlot = ViewBindings.findChildViewById(rootView, id);
      if (txtPlot == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtSeriesName;
      TextView txtSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriesName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, for example when bind
      // is given a view from some other layout.
      return new ActivitySeriesDetailsBinding((FrameLayout) rootView, imgBack, imgBg, imgSeries,
          layDesc, lyContent, lyFavourite, ratingBar, rvEpisode, spSessions, txtFavourite, txtPlot,
          txtRating, txtSeriesName);
    }
    // Worked case: if rvEpisode is absent, id equals R.id.rvEpisode at the break, and
    // getResourceName yields a name of the form package:id/rvEpisode, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
