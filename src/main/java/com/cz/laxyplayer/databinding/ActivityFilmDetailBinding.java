/*
 * Binds the film detail layout to fifteen typed view fields plus its FrameLayout root. inflate
 * creates the view tree and passes it to bind, which looks up every child by id in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first missing id.
 * Callers read the public fields directly once construction succeeds.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;

public final class ActivityFilmDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final LinearLayout layPlayListType;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtFavourite;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final TextView txtPlot;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtReleaseDate;

  /**
   * Private so the only path to an instance is bind, which supplies each of the fifteen views
   * already checked for null.
   */
  private ActivityFilmDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg, @NonNull ImageView imgMovie, @NonNull LinearLayout layPlayListType,
      @NonNull RatingBar ratingBar, @NonNull TextView txtAge, @NonNull TextView txtCast,
      @NonNull TextView txtDirector, @NonNull TextView txtDuration, @NonNull TextView txtFavourite,
      @NonNull TextView txtName, @NonNull TextView txtPlay, @NonNull TextView txtPlot,
      @NonNull TextView txtRating, @NonNull TextView txtReleaseDate) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgMovie = imgMovie;
    this.layPlayListType = layPlayListType;
    this.ratingBar = ratingBar;
    this.txtAge = txtAge;
    this.txtCast = txtCast;
    this.txtDirector = txtDirector;
    this.txtDuration = txtDuration;
    this.txtFavourite = txtFavourite;
    this.txtName = txtName;
    this.txtPlay = txtPlay;
    this.txtPlot = txtPlot;
    this.txtRating = txtRating;
    this.txtReleaseDate = txtReleaseDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps one path for both cases;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_film_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      // The order here decides which id is reported when more than one view is missing; imgBack is
      // checked first and txtReleaseDate last.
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

      id = R.id.imgMovie;
      ImageView imgMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgMovie == null) {
        break missingId;
      }

      // The resource id uses an underscore, lay_playListType, while the field is camel case;
      // renaming the id in the layout means changing it here too.
      id = R.id.lay_playListType;
      LinearLayout layPlayListType = ViewBindings.findChildViewById(rootView, id);
      if (layPlayListType == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The lookup is generic, so a view with this id but of another type fails at this assignment
      // with a ClassCastException rather than returning null.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtAge;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtCast;
      TextView txtCast = ViewBindings.findChildViewById(rootView, id);
      if (txtCast == null) {
        break missingId;
      }

      id = R.id.txtDirector;
      TextView txtDirector = ViewBindings.findChildViewById(rootView, id);
      if (txtDirector == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtFavourite;
      TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavourite == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPlay;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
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

      id = R.id.txtReleaseDate;
      TextView txtReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseDate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the layout's top view to
      // be a FrameLayout.
      return new ActivityFilmDetailBinding((FrameLayout) rootView, imgBack, imgBg, imgMovie,
          layPlayListType, ratingBar, txtAge, txtCast, txtDirector, txtDuration, txtFavourite,
          txtName, txtPlay, txtPlot, txtRating, txtReleaseDate);
    }
    // Only the break paths reach here, with id still holding the resource that was missing, for
    // example the txtPlot id if that view is absent while the ones before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
