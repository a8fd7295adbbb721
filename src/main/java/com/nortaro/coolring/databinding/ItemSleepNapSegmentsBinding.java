/*
 * Holds the views of one item_sleep_nap_segments layout: its root RelativeLayout, a nap duration
 * container, and start and end time text views. inflate creates the view tree and hands it to
 * bind, which finds each child by id and builds the instance through the private constructor. bind
 * can also be called directly on a root that is already inflated. Any missing child ends bind with
 * a NullPointerException instead of a partly filled binding.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemSleepNapSegmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llNapDurationView;

  @NonNull
  public final DinFontTextView tvEndTime;

  @NonNull
  public final DinFontTextView tvStartTime;

  private ItemSleepNapSegmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llNapDurationView, @NonNull DinFontTextView tvEndTime,
      @NonNull DinFontTextView tvStartTime) {
    this.rootView = rootView;
    this.llNapDurationView = llNapDurationView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepNapSegmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepNapSegmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent.addView runs
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_sleep_nap_segments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepNapSegmentsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order ll_nap_duration_view, tv_end_time, tv_start_time. If two of them
      // are absent, only the earlier one is named in the message.
      id = R.id.ll_nap_duration_view;
      RelativeLayout llNapDurationView = ViewBindings.findChildViewById(rootView, id);
      if (llNapDurationView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      DinFontTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast requires the inflated root to
      // be a RelativeLayout.
      return new ItemSleepNapSegmentsBinding((RelativeLayout) rootView, llNapDurationView,
          tvEndTime, tvStartTime);
    }
    // For example, with only tv_start_time missing, id still holds R.id.tv_start_time, and
    // getResourceName turns it into the readable name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
