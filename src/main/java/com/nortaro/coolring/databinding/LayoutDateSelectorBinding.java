/*
 * Gives typed access to the views of layout_date_selector, whose root is a LinearLayout. inflate
 * builds the view tree and passes it to bind, or a caller hands an already inflated tree straight
 * to bind. bind looks up each required child id and builds an instance only when all of them
 * resolve, so the public fields are always set once construction succeeds.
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

import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class LayoutDateSelectorBinding implements ViewBinding {
  /**
   * Same object as llRootDate. getRoot hands it to callers who attach or display the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalenderSelectorView csvCalender;

  @NonNull
  public final LinearLayout llData;

  /**
   * Not a child found by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final LinearLayout llRootDate;

  @NonNull
  public final DinFontTextView tvDate;

  private LayoutDateSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CalenderSelectorView csvCalender, @NonNull LinearLayout llData,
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
  public static LayoutDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams from its layout
    // attributes. Attaching happens on the next lines instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up. When a lookup returns null, the break
    // leaves this block with that id still set, and the code after the block reports it. Lookups
    // stop at the first missing view.
    missingId: {
      id = R.id.csv_calender;
      CalenderSelectorView csvCalender = ViewBindings.findChildViewById(rootView, id);
      if (csvCalender == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // A cast rather than a lookup. A root that is not a LinearLayout throws ClassCastException
      // here and never reaches the missing-id message.
      LinearLayout llRootDate = (LinearLayout) rootView;

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutDateSelectorBinding((LinearLayout) rootView, csvCalender, llData, llRootDate,
          tvDate);
    }
    // Example: if csv_calender resolves but ll_data does not, id still equals R.id.ll_data, so the
    // message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
