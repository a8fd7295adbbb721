/*
 * Binds the item_sportrecord layout, holding its root RelativeLayout and nineteen child views.
 * These are icons, several containers, two plain View fields, and text views for calories, data,
 * date and time, distance, duration, pace and sport name. Either inflate overload creates the tree
 * and delegates to bind, the only caller of the private constructor. bind finds all nineteen
 * children by id in the alphabetical order of their field names and only then builds the instance.
 * The first id it cannot find is named in a NullPointerException, so no partly filled binding is
 * returned.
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

public final class ItemSportrecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCicleBg;

  @NonNull
  public final ImageView ivSport;

  /**
   * Declared as plain View, so any element carrying id line passes the assignment in bind. The
   * view field below works the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDistanceView;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields around it. The element with id ll_info
   * must be a RelativeLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final LinearLayout llSportType;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlContentView;

  /**
   * A FrameLayout, so the element with id rl_icon must be a FrameLayout or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout rlIcon;

  @NonNull
  public final DinFontTextView tvCalories;

  @NonNull
  public final DinFontTextView tvData;

  @NonNull
  public final DinFontTextView tvDateTime;

  @NonNull
  public final DinFontTextView tvDistance;

  @NonNull
  public final DinFontTextView tvDuration;

  @NonNull
  public final DinFontTextView tvPace;

  /**
   * The only text field typed AppCompatTextView rather than DinFontTextView. The tv_sportName
   * element only has to be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvSportName;

  @NonNull
  public final View view;

  /**
   * Parameters arrive in the same order bind finds them and are stored as given. The constructor
   * is private, so instances come only from bind.
   */
  private ItemSportrecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCicleBg, @NonNull ImageView ivSport, @NonNull View line,
      @NonNull LinearLayout llData, @NonNull LinearLayout llDistanceView,
      @NonNull RelativeLayout llInfo, @NonNull LinearLayout llSportType,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlContentView,
      @NonNull FrameLayout rlIcon, @NonNull DinFontTextView tvCalories,
      @NonNull DinFontTextView tvData, @NonNull DinFontTextView tvDateTime,
      @NonNull DinFontTextView tvDistance, @NonNull DinFontTextView tvDuration,
      @NonNull DinFontTextView tvPace, @NonNull AppCompatTextView tvSportName, @NonNull View view) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCicleBg = ivCicleBg;
    this.ivSport = ivSport;
    this.line = line;
    this.llData = llData;
    this.llDistanceView = llDistanceView;
    this.llInfo = llInfo;
    this.llSportType = llSportType;
    this.llTop = llTop;
    this.rlContentView = rlContentView;
    this.rlIcon = rlIcon;
    this.tvCalories = tvCalories;
    this.tvData = tvData;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvPace = tvPace;
    this.tvSportName = tvSportName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sportrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportrecordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // With nineteen checks in sequence, the order matters only for error reporting: the earliest
      // missing id in this sequence is the one named.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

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

      id = R.id.line;
      // Accepted as any View type. The lookup fails only if no child carries the id, never because
      // of the element's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_distance_view;
      LinearLayout llDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceView == null) {
        break missingId;
      }

      id = R.id.ll_info;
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

      id = R.id.rl_content_view;
      RelativeLayout rlContentView = ViewBindings.findChildViewById(rootView, id);
      if (rlContentView == null) {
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

      id = R.id.tv_data;
      DinFontTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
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
      AppCompatTextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ItemSportrecordBinding((RelativeLayout) rootView, ivArrow, ivCicleBg, ivSport,
          line, llData, llDistanceView, llInfo, llSportType, llTop, rlContentView, rlIcon,
          tvCalories, tvData, tvDateTime, tvDistance, tvDuration, tvPace, tvSportName, view);
    }
    // If tv_pace and view are both absent, the block breaks at tv_pace with id equal to
    // R.id.tv_pace. The message then names tv_pace, and view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
