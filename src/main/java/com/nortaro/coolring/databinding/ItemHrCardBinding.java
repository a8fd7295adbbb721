/*
 * Binds the item_hr_card layout, a CardView holding four DinFontTextView children, to typed fields
 * so callers can reach its views without their own lookups. Either inflate overload inflates the
 * layout and hands the root to bind, which finds each child by id and builds the holder. bind can
 * also wrap a root that was inflated elsewhere. Every field is set once in the private constructor
 * and is non-null, because bind throws before construction when any child is missing.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemHrCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DinFontTextView tvAvgHr;

  @NonNull
  public final DinFontTextView tvMaxHr;

  @NonNull
  public final DinFontTextView tvMinHr;

  @NonNull
  public final DinFontTextView tvTime;

  private ItemHrCardBinding(@NonNull CardView rootView, @NonNull DinFontTextView tvAvgHr,
      @NonNull DinFontTextView tvMaxHr, @NonNull DinFontTextView tvMinHr,
      @NonNull DinFontTextView tvTime) {
    this.rootView = rootView;
    this.tvAvgHr = tvAvgHr;
    this.tvMaxHr = tvMaxHr;
    this.tvMinHr = tvMinHr;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHrCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, so no parent's
    // sizing rules are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHrCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent only supplies layout params and
    // attaching is done by hand below; that step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_hr_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHrCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in a fixed order and id always holds the one being sought, so a break
    // leaves the first missing id behind; for example, if tv_avg_hr is found but tv_max_hr is not,
    // the error names tv_max_hr.
    missingId: {
      id = R.id.tv_avg_hr;
      DinFontTextView tvAvgHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHr == null) {
        break missingId;
      }

      id = R.id.tv_max_hr;
      DinFontTextView tvMaxHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHr == null) {
        break missingId;
      }

      id = R.id.tv_min_hr;
      DinFontTextView tvMinHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a CardView.
      return new ItemHrCardBinding((CardView) rootView, tvAvgHr, tvMaxHr, tvMinHr, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
