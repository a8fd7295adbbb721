/*
 * Binds the item_boxy_card layout, a CardView with four DinFontTextView children, into final
 * fields. Both inflate overloads inflate the layout and pass its root to bind, which resolves the
 * four text views in order and throws with the first missing one's resource name. The private
 * constructor only runs once every view is found and the root is a CardView.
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

public final class ItemBoxyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DinFontTextView tvAvgBo;

  @NonNull
  public final DinFontTextView tvMaxBo;

  @NonNull
  public final DinFontTextView tvMinBo;

  @NonNull
  public final DinFontTextView tvTime;

  private ItemBoxyCardBinding(@NonNull CardView rootView, @NonNull DinFontTextView tvAvgBo,
      @NonNull DinFontTextView tvMaxBo, @NonNull DinFontTextView tvMinBo,
      @NonNull DinFontTextView tvTime) {
    this.rootView = rootView;
    this.tvAvgBo = tvAvgBo;
    this.tvMaxBo = tvMaxBo;
    this.tvMinBo = tvMinBo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done below, so parent here serves only for layout
    // params; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_boxy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxyCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is updated before each lookup; e.g. if tv_avg_bo and tv_max_bo exist but tv_min_bo does
      // not, the break leaves id on tv_min_bo and the message names it.
      id = R.id.tv_avg_bo;
      DinFontTextView tvAvgBo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBo == null) {
        break missingId;
      }

      id = R.id.tv_max_bo;
      DinFontTextView tvMaxBo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBo == null) {
        break missingId;
      }

      id = R.id.tv_min_bo;
      DinFontTextView tvMinBo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException at this point.
      return new ItemBoxyCardBinding((CardView) rootView, tvAvgBo, tvMaxBo, tvMinBo, tvTime);
    }
    // Converts the failing id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
