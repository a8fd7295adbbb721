/*
 * Gives typed access to the views of layout_date_selector_black. It holds a
 * CalenderSelectorBlackView, a data row and a DinFontTextView under a LinearLayout root. Both
 * inflate overloads end in bind, which resolves every required child before building the binding.
 * A missing child aborts with a NullPointerException naming the absent id.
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

import com.nortaro.commonlib.widget.CalenderSelectorBlackView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class LayoutDateSelectorBlackBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that llRootDate refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalenderSelectorBlackView csvCalender;

  @NonNull
  public final LinearLayout llData;

  /**
   * Set by casting the root view itself, not by an id search.
   */
  @NonNull
  public final LinearLayout llRootDate;

  @NonNull
  public final DinFontTextView tvDate;

  private LayoutDateSelectorBlackBinding(@NonNull LinearLayout rootView,
      @NonNull CalenderSelectorBlackView csvCalender, @NonNull LinearLayout llData,
      @NonNull LinearLayout llRootDate, @NonNull DinFontTextView tvDate) {
    this.rootView = rootView;
    this.csvCalender = csvCalender;
    this.llData = llData;
    this.llRootDate = llRootDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateSelectorBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectorBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get correct LayoutParams for the root; attaching is done
    // manually below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_date_selector_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectorBlackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order: csv_calender, then ll_data, then tv_date. Each assigns id
    // before searching, so a break carries out the id of the first view that was not found.
    missingId: {
      id = R.id.csv_calender;
      CalenderSelectorBlackView csvCalender = ViewBindings.findChildViewById(rootView, id);
      if (csvCalender == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-id NullPointerException.
      LinearLayout llRootDate = (LinearLayout) rootView;

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutDateSelectorBlackBinding((LinearLayout) rootView, csvCalender, llData,
          llRootDate, tvDate);
    }
    // getResourceName turns the numeric id into a readable name, so the message points to the
    // entry missing from the layout. For example, a missing tv_date produces a name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
