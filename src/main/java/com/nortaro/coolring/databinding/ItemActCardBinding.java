/*
 * Binds the item_act_card layout, a CardView holding four DinFontTextView fields, so a caller can
 * fill them without looking views up again. The inflate overloads inflate the layout and hand its
 * root to bind, which finds each text view in turn and fails with the resource name of the first
 * one missing. Only when all four are present and the root is a CardView does the private
 * constructor run.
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

public final class ItemActCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DinFontTextView tvCal;

  @NonNull
  public final DinFontTextView tvDistance;

  @NonNull
  public final DinFontTextView tvSteps;

  @NonNull
  public final DinFontTextView tvTime;

  private ItemActCardBinding(@NonNull CardView rootView, @NonNull DinFontTextView tvCal,
      @NonNull DinFontTextView tvDistance, @NonNull DinFontTextView tvSteps,
      @NonNull DinFontTextView tvTime) {
    this.rootView = rootView;
    this.tvCal = tvCal;
    this.tvDistance = tvDistance;
    this.tvSteps = tvSteps;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, and requesting
    // it with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_act_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report the id that came back
      // empty; e.g. tv_cal and tv_distance found, tv_steps missing, gives a message naming
      // tv_steps.
      id = R.id.tv_cal;
      DinFontTextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      DinFontTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      DinFontTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a CardView; any other root throws ClassCastException even though every
      // child was found.
      return new ItemActCardBinding((CardView) rootView, tvCal, tvDistance, tvSteps, tvTime);
    }
    // Turns the numeric id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
