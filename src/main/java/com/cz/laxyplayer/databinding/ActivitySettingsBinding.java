/*
 * Gathers the views of the settings layout into one object whose public final fields give typed
 * access to eighteen child views. Both inflate overloads build the view tree from the
 * activity_settings layout and pass its root to bind. bind resolves every child by id and only
 * then calls the private constructor, which stores the references unchanged. There is no later
 * state: the object is a fixed snapshot of one inflated hierarchy. A single missing id makes bind
 * throw with that id's resource name, so no object exists with an unset field.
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

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot; it is the same FrameLayout that bind received and
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as LinearLayout to match the layout's widget, so code that treats it as any other
   * container type will not compile.
   */
  @NonNull
  public final LinearLayout cvHideLiveCategory;

  @NonNull
  public final LinearLayout cvHideSeriesCategory;

  @NonNull
  public final LinearLayout cvHideVodCategory;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgHideLive;

  @NonNull
  public final ImageView imgHideVOD;

  @NonNull
  public final ImageView imgLang;

  /**
   * Bound from the id img_logo, not imgLogo; renaming either the field or the layout id must keep
   * the lookup in bind consistent with it.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSeriesCat;

  @NonNull
  public final ImageView imgUserAcc;

  @NonNull
  public final LinearLayout lyLanguage;

  @NonNull
  public final LinearLayout lyUserAccount;

  @NonNull
  public final TextView tvHideLive;

  @NonNull
  public final TextView tvHideVOD;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvSeriesCat;

  @NonNull
  public final TextView tvUserAcc;

  /**
   * Takes one argument per field plus the root, in the same order that bind passes them; it runs
   * only once all lookups have succeeded.
   */
  private ActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cvHideLiveCategory, @NonNull LinearLayout cvHideSeriesCategory,
      @NonNull LinearLayout cvHideVodCategory, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull ImageView imgHideLive, @NonNull ImageView imgHideVOD, @NonNull ImageView imgLang,
      @NonNull ImageView imgLogo, @NonNull ImageView imgSeriesCat, @NonNull ImageView imgUserAcc,
      @NonNull LinearLayout lyLanguage, @NonNull LinearLayout lyUserAccount,
      @NonNull TextView tvHideLive, @NonNull TextView tvHideVOD, @NonNull TextView tvLang,
      @NonNull TextView tvSeriesCat, @NonNull TextView tvUserAcc) {
    this.rootView = rootView;
    this.cvHideLiveCategory = cvHideLiveCategory;
    this.cvHideSeriesCategory = cvHideSeriesCategory;
    this.cvHideVodCategory = cvHideVodCategory;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgHideLive = imgHideLive;
    this.imgHideVOD = imgHideVOD;
    this.imgLang = imgLang;
    this.imgLogo = imgLogo;
    this.imgSeriesCat = imgSeriesCat;
    this.imgUserAcc = imgUserAcc;
    this.lyLanguage = lyLanguage;
    this.lyUserAccount = lyUserAccount;
    this.tvHideLive = tvHideLive;
    this.tvHideVOD = tvHideVOD;
    this.tvLang = tvLang;
    this.tvSeriesCat = tvSeriesCat;
    this.tvUserAcc = tvUserAcc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes the inflater return the new root itself rather than the parent;
    // passing the parent still lets the root get layout params that suit it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // The parent must be non-null here, because addView is invoked on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs on the fresh root, so an inflated layout lacking any required id fails
    // at once with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it holds exactly the id that produced null.
    int id;
    // A labelled block gives one exit for every failure: any break skips the return and lands on
    // the throw, and lookups after the first failure are never tried.
    missingId: {
      id = R.id.cvHideLiveCategory;
      // The search covers the root's descendants and ignores visibility, so a hidden view still
      // binds; null means the id is not present below the root at all.
      LinearLayout cvHideLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvHideLiveCategory == null) {
        break missingId;
      }

      id = R.id.cvHideSeriesCategory;
      LinearLayout cvHideSeriesCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvHideSeriesCategory == null) {
        break missingId;
      }

      id = R.id.cvHideVodCategory;
      LinearLayout cvHideVodCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvHideVodCategory == null) {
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

      id = R.id.imgHideLive;
      ImageView imgHideLive = ViewBindings.findChildViewById(rootView, id);
      if (imgHideLive == null) {
        break missingId;
      }

      id = R.id.imgHideVOD;
      ImageView imgHideVOD = ViewBindings.findChildViewById(rootView, id);
      if (imgHideVOD == null) {
        break missingId;
      }

      id = R.id.imgLang;
      ImageView imgLang = ViewBindings.findChildViewById(rootView, id);
      if (imgLang == null) {
        break missingId;
      }

      // This lookup uses the snake-case id img_logo while the field is imgLogo; all other ids in
      // this method match their field names.
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgSeriesCat;
      ImageView imgSeriesCat = ViewBindings.findChildViewById(rootView, id);
      if (imgSeriesCat == null) {
        break missingId;
      }

      id = R.id.imgUserAcc;
      ImageView imgUserAcc = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAcc == null) {
        break missingId;
      }

      id = R.id.lyLanguage;
      LinearLayout lyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lyLanguage == null) {
        break missingId;
      }

      id = R.id.lyUserAccount;
      LinearLayout lyUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyUserAccount == null) {
        break missingId;
      }

      id = R.id.tvHideLive;
      TextView tvHideLive = ViewBindings.findChildViewById(rootView, id);
      if (tvHideLive == null) {
        break missingId;
      }

      id = R.id.tvHideVOD;
      TextView tvHideVOD = ViewBindings.findChildViewById(rootView, id);
      if (tvHideVOD == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvSeriesCat;
      TextView tvSeriesCat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCat == null) {
        break missingId;
      }

      id = R.id.tvUserAcc;
      TextView tvUserAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAcc == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a FrameLayout.
      return new ActivitySettingsBinding((FrameLayout) rootView, cvHideLiveCategory,
          cvHideSeriesCategory, cvHideVodCategory, imgBack, imgBg, imgHideLive, imgHideVOD, imgLang,
          imgLogo, imgSeriesCat, imgUserAcc, lyLanguage, lyUserAccount, tvHideLive, tvHideVOD,
          tvLang, tvSeriesCat, tvUserAcc);
    }
    // Worked case: if lyLanguage is the first missing view, id is R.id.lyLanguage at the break and
    // getResourceName returns a name of the form package:id/lyLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that resource name, so the message points at the
    // layout id to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
