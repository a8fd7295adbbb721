/*
 * Binds the item_sporadic_naps layout: a root RelativeLayout with seven DinFontTextView children
 * for a name, start and end times, and nap hours and minutes with their unit labels. Callers get
 * an instance from either inflate overload, both of which delegate to bind, or by calling bind on
 * a view they already inflated. bind checks all seven ids in order before constructing, so a
 * binding either holds every view or is not created at all.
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

public final class ItemSporadicNapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DinFontTextView tvEndTime;

  /**
   * The unit labels tvHUnit and tvMUnit are views separate from the value views tvNapH and tvNapM.
   * bind looks up each one on its own, so a layout that has the values but lacks the unit labels
   * still fails.
   */
  @NonNull
  public final DinFontTextView tvHUnit;

  @NonNull
  public final DinFontTextView tvMUnit;

  @NonNull
  public final DinFontTextView tvName;

  @NonNull
  public final DinFontTextView tvNapH;

  @NonNull
  public final DinFontTextView tvNapM;

  @NonNull
  public final DinFontTextView tvStartTime;

  private ItemSporadicNapsBinding(@NonNull RelativeLayout rootView,
      @NonNull DinFontTextView tvEndTime, @NonNull DinFontTextView tvHUnit,
      @NonNull DinFontTextView tvMUnit, @NonNull DinFontTextView tvName,
      @NonNull DinFontTextView tvNapH, @NonNull DinFontTextView tvNapM,
      @NonNull DinFontTextView tvStartTime) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvHUnit = tvHUnit;
    this.tvMUnit = tvMUnit;
    this.tvName = tvName;
    this.tvNapH = tvNapH;
    this.tvNapM = tvNapM;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSporadicNapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSporadicNapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached, though parent still shapes its
    // layout params. With true, the root is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sporadic_naps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSporadicNapsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the order tv_end_time, tv_h_unit, tv_m_unit, tv_name, tv_nap_h, tv_nap_m,
      // tv_start_time. This order decides which id is reported when more than one is absent.
      id = R.id.tv_end_time;
      DinFontTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_h_unit;
      DinFontTextView tvHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHUnit == null) {
        break missingId;
      }

      id = R.id.tv_m_unit;
      DinFontTextView tvMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DinFontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nap_h;
      DinFontTextView tvNapH = ViewBindings.findChildViewById(rootView, id);
      if (tvNapH == null) {
        break missingId;
      }

      id = R.id.tv_nap_m;
      DinFontTextView tvNapM = ViewBindings.findChildViewById(rootView, id);
      if (tvNapM == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All seven children were found when this line runs. The root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ItemSporadicNapsBinding((RelativeLayout) rootView, tvEndTime, tvHUnit, tvMUnit,
          tvName, tvNapH, tvNapM, tvStartTime);
    }
    // With tv_name missing, the three earlier lookups succeed and id becomes R.id.tv_name. The
    // break then skips tv_nap_h onward, and the message carries the tv_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
