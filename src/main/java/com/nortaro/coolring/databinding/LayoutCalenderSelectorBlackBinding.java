/*
 * Binds the layout_calender_selector_black layout to typed fields for a ConstraintLayout root, two
 * image buttons and a time text view. It resolves the same three IDs in the same order as
 * LayoutCalenderSelectorBinding but inflates a different layout resource. inflate builds the tree
 * and passes it to bind. bind either returns a binding with every field set or throws on the first
 * ID it cannot find.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class LayoutCalenderSelectorBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtCalenderLast;

  @NonNull
  public final ImageButton ibtCalenderNext;

  @NonNull
  public final DinFontTextView tvTime;

  private LayoutCalenderSelectorBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtCalenderLast, @NonNull ImageButton ibtCalenderNext,
      @NonNull DinFontTextView tvTime) {
    this.rootView = rootView;
    this.ibtCalenderLast = ibtCalenderLast;
    this.ibtCalenderNext = ibtCalenderNext;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalenderSelectorBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalenderSelectorBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; attaching is done
    // separately, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_calender_selector_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalenderSelectorBlackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ibt_calender_last, ibt_calender_next, tv_time; the first null result leaves the
    // labeled block with id still set to that view's ID.
    missingId: {
      id = R.id.ibt_calender_last;
      ImageButton ibtCalenderLast = ViewBindings.findChildViewById(rootView, id);
      if (ibtCalenderLast == null) {
        break missingId;
      }

      id = R.id.ibt_calender_next;
      ImageButton ibtCalenderNext = ViewBindings.findChildViewById(rootView, id);
      if (ibtCalenderNext == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout root other than ConstraintLayout raises
      // ClassCastException here.
      return new LayoutCalenderSelectorBlackBinding((ConstraintLayout) rootView, ibtCalenderLast,
          ibtCalenderNext, tvTime);
    }
    // Resolves the failed lookup's ID to its resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
