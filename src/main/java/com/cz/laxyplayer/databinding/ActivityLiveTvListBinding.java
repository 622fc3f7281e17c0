/*
 * Gives typed, non-null handles to the twenty-five views of the live TV list layout and to its
 * FrameLayout root. Both inflate overloads end in bind. bind looks up each view by id beneath the
 * root in a fixed order. It either builds the binding in one constructor call or throws, naming
 * the first id it could not find. The fields are final and set once, so a binding always reflects
 * the view tree it was built from.
 */
package com.cz.laxyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.laxyplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Final, with a private constructor, so bind is the only way to get an instance, and every field
 * is non-null once one exists.
 */
public final class ActivityLiveTvListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, so the root keeps the declared type FrameLayout; bind
   * casts to that type, so a layout whose top view is not a FrameLayout fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnFavourite;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgChannelIcon;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final LinearLayout lyChannelInfo;

  @NonNull
  public final LinearLayout lyChannelInfoBasic;

  @NonNull
  public final LinearLayout lyFavourite;

  @NonNull
  public final LinearLayout lyLiveCategory;

  @NonNull
  public final LinearLayout lyLiveList;

  @NonNull
  public final LinearLayout lyPlayer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarExo;

  @NonNull
  public final RecyclerView rvLiveCategory;

  @NonNull
  public final RecyclerView rvLiveTVList;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtChannelNameBasic;

  @NonNull
  public final TextView txtEpg;

  @NonNull
  public final TextView txtEpgBasic;

  @NonNull
  public final TextView txtStreamType;

  /**
   * Receives views that bind has already found and null-checked. The arguments are positional, and
   * many share a type (nine TextViews, seven LinearLayouts), so a swapped pair in the call from
   * bind would still compile and would silently bind the wrong views.
   */
  private ActivityLiveTvListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFavourite,
      @NonNull TextView btnSearch, @NonNull PlayerView exoplayerView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg, @NonNull ImageView imgChannelIcon,
      @NonNull LinearLayout lyCategory, @NonNull LinearLayout lyChannelInfo,
      @NonNull LinearLayout lyChannelInfoBasic, @NonNull LinearLayout lyFavourite,
      @NonNull LinearLayout lyLiveCategory, @NonNull LinearLayout lyLiveList,
      @NonNull LinearLayout lyPlayer, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarExo,
      @NonNull RecyclerView rvLiveCategory, @NonNull RecyclerView rvLiveTVList,
      @NonNull TextView txtAll, @NonNull TextView txtCategory, @NonNull TextView txtChannelName,
      @NonNull TextView txtChannelNameBasic, @NonNull TextView txtEpg, @NonNull TextView txtEpgBasic,
      @NonNull TextView txtStreamType) {
    this.rootView = rootView;
    this.btnFavourite = btnFavourite;
    this.btnSearch = btnSearch;
    this.exoplayerView = exoplayerView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgChannelIcon = imgChannelIcon;
    this.lyCategory = lyCategory;
    this.lyChannelInfo = lyChannelInfo;
    this.lyChannelInfoBasic = lyChannelInfoBasic;
    this.lyFavourite = lyFavourite;
    this.lyLiveCategory = lyLiveCategory;
    this.lyLiveList = lyLiveList;
    this.lyPlayer = lyPlayer;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarExo = progressBarExo;
    this.rvLiveCategory = rvLiveCategory;
    this.rvLiveTVList = rvLiveTVList;
    this.txtAll = txtAll;
    this.txtCategory = txtCategory;
    this.txtChannelName = txtChannelName;
    this.txtChannelNameBasic = txtChannelNameBasic;
    this.txtEpg = txtEpg;
    this.txtEpgBasic = txtEpgBasic;
    this.txtStreamType = txtStreamType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view object that bind was given and cast, so it is the top of the tree all
    // the other fields live in.
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // comes back without params from a parent until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params for the root, but
    // attachToRoot is always false here. Any attachment is done by hand below, because inflating
    // with attachToRoot true would return the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_live_tv_list, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these ids, not only one from inflate; all twenty-five
   * must be present or the call throws.
   */
  @NonNull
  public static ActivityLiveTvListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before searching, so when a break leaves this block, id still holds the id
    // that failed. Checks run top to bottom and stop at the first miss: if both imgBg and txtEpg
    // were absent, only imgBg is reported and txtEpg is never searched.
    missingId: {
      id = R.id.btnFavourite;
      // findChildViewById searches the views below rootView and returns null when nothing matches;
      // every null check that follows relies on that result.
      TextView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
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

      id = R.id.imgChannelIcon;
      ImageView imgChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelIcon == null) {
        break missingId;
      }

      id = R.id.lyCategory;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      id = R.id.lyChannelInfo;
      LinearLayout lyChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyChannelInfo == null) {
        break missingId;
      }

      id = R.id.lyChannelInfoBasic;
      LinearLayout lyChannelInfoBasic = ViewBindings.findChildViewById(rootView, id);
      if (lyChannelInfoBasic == null) {
        break missingId;
      }

      id = R.id.lyFavourite;
      LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavourite == null) {
        break missingId;
      }

      id = R.id.lyLiveCategory;
      LinearLayout lyLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveCategory == null) {
        break missingId;
      }

      id = R.id.lyLiveList;
      LinearLayout lyLiveList = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveList == null) {
        break missingId;
      }

      id = R.id.lyPlayer;
      LinearLayout lyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarExo;
      ProgressBar progressBarExo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarExo == null) {
        break missingId;
      }

      id = R.id.rvLiveCategory;
      RecyclerView rvLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveCategory == null) {
        break missingId;
      }

      id = R.id.rvLiveTVList;
      RecyclerView rvLiveTVList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTVList == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtChannelName;
      TextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txtChannelNameBasic;
      TextView txtChannelNameBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNameBasic == null) {
        break missingId;
      }

      id = R.id.txtEpg;
      TextView txtEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtEpg == null) {
        break missingId;
      }

      id = R.id.txtEpgBasic;
      TextView txtEpgBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgBasic == null) {
        break missingId;
      }

      id = R.id.txtStreamType;
      TextView txtStreamType = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamType == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the argument order here must match the
      // constructor's parameter order exactly.
      return new ActivityLiveTvListBinding((FrameLayout) rootView, btnFavourite, btnSearch,
          exoplayerView, imgBack, imgBg, imgChannelIcon, lyCategory, lyChannelInfo,
          lyChannelInfoBasic, lyFavourite, lyLiveCategory, lyLiveList, lyPlayer, nestedScrollView,
          progressBar, progressBarExo, rvLiveCategory, rvLiveTVList, txtAll, txtCategory,
          txtChannelName, txtChannelNameBasic, txtEpg, txtEpgBasic, txtStreamType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a raw integer; an id it cannot resolve raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException carrying the resource name,
    // whichever of the ids is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
