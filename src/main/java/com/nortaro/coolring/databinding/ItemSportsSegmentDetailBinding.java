/*
 * Wraps one inflated item_sports_segment_detail view tree and keeps typed references to its data
 * row, progress bar and five text views, so callers do not repeat view lookups. Callers get an
 * instance from inflate, which builds the tree and hands it to bind, or they call bind on a tree
 * they already hold. bind resolves every view once and either returns a binding with all fields
 * set or throws, so no field of a returned binding is null.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.TextProgressBar;

public final class ItemSportsSegmentDetailBinding implements ViewBinding {
  /**
   * The layout's root view, cast to LinearLayout in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextProgressBar textProgressBar;

  @NonNull
  public final DinFontTextView tvCumulativeTime;

  @NonNull
  public final DinFontTextView tvDuration;

  @NonNull
  public final DinFontTextView tvHr;

  @NonNull
  public final DinFontTextView tvIndex;

  @NonNull
  public final DinFontTextView tvSegmentTime;

  private ItemSportsSegmentDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull TextProgressBar textProgressBar, @NonNull DinFontTextView tvCumulativeTime,
      @NonNull DinFontTextView tvDuration, @NonNull DinFontTextView tvHr,
      @NonNull DinFontTextView tvIndex, @NonNull DinFontTextView tvSegmentTime) {
    this.rootView = rootView;
    this.llData = llData;
    this.textProgressBar = textProgressBar;
    this.tvCumulativeTime = tvCumulativeTime;
    this.tvDuration = tvDuration;
    this.tvHr = tvHr;
    this.tvIndex = tvIndex;
    this.tvSegmentTime = tvSegmentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsSegmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view: with no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsSegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so here the parent only supplies layout
    // params; the addView below does the attaching, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_sports_segment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsSegmentDetailBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and the first null result leaves this labeled block, skipping
    // the rest; for example, if ll_data is found but textProgressBar is not, id is
    // R.id.textProgressBar when the block exits.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.textProgressBar;
      TextProgressBar textProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (textProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_time;
      DinFontTextView tvCumulativeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      DinFontTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hr;
      DinFontTextView tvHr = ViewBindings.findChildViewById(rootView, id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tv_index;
      DinFontTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_segment_time;
      DinFontTextView tvSegmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemSportsSegmentDetailBinding((LinearLayout) rootView, llData, textProgressBar,
          tvCumulativeTime, tvDuration, tvHr, tvIndex, tvSegmentTime);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
