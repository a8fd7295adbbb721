/*
 * Binds the item_fitness_sportrecord layout, a RelativeLayout root holding thirteen required
 * views, to public final fields. Inflation goes through bind, which looks up each child by id in a
 * fixed order and stops at the first missing one. Otherwise it passes all thirteen to the private
 * constructor. The fields mix ImageView, LinearLayout, RelativeLayout, FrameLayout,
 * DinFontTextView and AppCompatTextView, and each lookup casts to its declared type. The instance
 * is only read after construction.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemFitnessSportrecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCicleBg;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final LinearLayout llDistanceView;

  /**
   * Declared as RelativeLayout, so the view under ll_info in the layout must be a RelativeLayout
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final LinearLayout llSportType;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Declared as FrameLayout, and bind casts the view found under rl_icon to that class.
   */
  @NonNull
  public final FrameLayout rlIcon;

  @NonNull
  public final DinFontTextView tvCalories;

  @NonNull
  public final DinFontTextView tvDateTime;

  @NonNull
  public final DinFontTextView tvDistance;

  @NonNull
  public final DinFontTextView tvDuration;

  @NonNull
  public final DinFontTextView tvPace;

  /**
   * The only AppCompatTextView here. The other text fields are DinFontTextView.
   */
  @NonNull
  public final AppCompatTextView tvSportName;

  @NonNull
  public static ItemFitnessSportrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessSportrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call. A true attachToParent is handled by addView below, so
    // a null parent with true fails there.
    View root = inflater.inflate(R.layout.item_fitness_sportrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessSportrecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With thirteen lookups, the order decides which id is reported. For example, if both tv_pace
    // and ll_top are absent, ll_top is checked sixth and is the one named, and the lookups after
    // it never run.
    missingId: {
      id = R.id.iv_cicle_bg;
      ImageView ivCicleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCicleBg == null) {
        break missingId;
      }

      id = R.id.iv_sport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.ll_distance_view;
      LinearLayout llDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceView == null) {
        break missingId;
      }

      id = R.id.ll_info;
      // A view of another class under ll_info makes this generic assignment throw
      // ClassCastException before any null check.
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_sportType;
      LinearLayout llSportType = ViewBindings.findChildViewById(rootView, id);
      if (llSportType == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      FrameLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      DinFontTextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_dateTime;
      DinFontTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      DinFontTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      DinFontTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      DinFontTextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_sportName;
      // Last lookup. Reaching the return below means all thirteen ids resolved.
      AppCompatTextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      // Every local is non-null here, because each null lookup left the block. The cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new ItemFitnessSportrecordBinding((RelativeLayout) rootView, ivCicleBg, ivSport,
          llDistanceView, llInfo, llSportType, llTop, rlIcon, tvCalories, tvDateTime, tvDistance,
          tvDuration, tvPace, tvSportName);
    }
    // Uses rootView's resources to turn the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemFitnessSportrecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCicleBg, @NonNull ImageView ivSport,
      @NonNull LinearLayout llDistanceView, @NonNull RelativeLayout llInfo,
      @NonNull LinearLayout llSportType, @NonNull LinearLayout llTop,
      @NonNull FrameLayout rlIcon, @NonNull DinFontTextView tvCalories,
      @NonNull DinFontTextView tvDateTime, @NonNull DinFontTextView tvDistance,
      @NonNull DinFontTextView tvDuration, @NonNull DinFontTextView tvPace,
      @NonNull AppCompatTextView tvSportName) {
    this.rootView = rootView;
    this.ivCicleBg = ivCicleBg;
    this.ivSport = ivSport;
    this.llDistanceView = llDistanceView;
    this.llInfo = llInfo;
    this.llSportType = llSportType;
    this.llTop = llTop;
    this.rlIcon = rlIcon;
    this.tvCalories = tvCalories;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvPace = tvPace;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
