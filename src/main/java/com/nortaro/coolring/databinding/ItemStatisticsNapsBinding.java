/*
 * Binds the item_statistics_naps layout, whose root is a RelativeLayout, to typed fields for a
 * nap-duration container and its text view. inflate builds the view tree and passes it to bind;
 * bind looks up both views and throws if either is absent, so a returned binding always has both
 * fields set.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemStatisticsNapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNapDurationView;

  @NonNull
  public final DinFontTextView tvNapDuration;

  private ItemStatisticsNapsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNapDurationView, @NonNull DinFontTextView tvNapDuration) {
    this.rootView = rootView;
    this.llNapDurationView = llNapDurationView;
    this.tvNapDuration = tvNapDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsNapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsNapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params; if attachToParent is
    // true, the root is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.item_statistics_naps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsNapsBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before the text view, so when both are missing the error names
    // ll_nap_duration_view.
    missingId: {
      id = R.id.ll_nap_duration_view;
      LinearLayout llNapDurationView = ViewBindings.findChildViewById(rootView, id);
      if (llNapDurationView == null) {
        break missingId;
      }

      id = R.id.tv_nap_duration;
      DinFontTextView tvNapDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvNapDuration == null) {
        break missingId;
      }

      // The root is cast, not looked up by ID, so a layout whose root is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemStatisticsNapsBinding((RelativeLayout) rootView, llNapDurationView,
          tvNapDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
