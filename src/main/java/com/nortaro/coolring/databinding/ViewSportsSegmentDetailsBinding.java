/*
 * Binds the segment details layout, a LinearLayout root with an icon, a title row, a RecyclerView
 * and two text views. The inflate overloads create the tree and pass it to bind, which finds all
 * five children by ID before the private constructor stores them. A missing child stops binding
 * with an exception naming that ID, so a returned binding never has a null field.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ViewSportsSegmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPressureIcon;

  @NonNull
  public final LinearLayout llDataTitle;

  /**
   * The RecyclerView is only found here; its adapter and layout manager must be set by whoever
   * owns this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final DinFontTextView tvXRecords;

  /**
   * Private, so instances come only from bind after all five children were found.
   */
  private ViewSportsSegmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPressureIcon, @NonNull LinearLayout llDataTitle,
      @NonNull RecyclerView recyclerView, @NonNull DinFontTextView tvTitle,
      @NonNull DinFontTextView tvXRecords) {
    this.rootView = rootView;
    this.ivPressureIcon = ivPressureIcon;
    this.llDataTitle = llDataTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvXRecords = tvXRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportsSegmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters to the inflater; attaching is done
   * afterwards with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewSportsSegmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sports_segment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportsSegmentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order icon, title row, list, title, records text; the first one missing
    // breaks out with id holding its ID, so with recyclerView and tv_x_records both absent the
    // error names recyclerView.
    missingId: {
      id = R.id.iv_pressure_icon;
      ImageView ivPressureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPressureIcon == null) {
        break missingId;
      }

      id = R.id.ll_data_title;
      LinearLayout llDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDataTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_x_records;
      DinFontTextView tvXRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvXRecords == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds and throws
      // ClassCastException for a root of any other class.
      return new ViewSportsSegmentDetailsBinding((LinearLayout) rootView, ivPressureIcon,
          llDataTitle, recyclerView, tvTitle, tvXRecords);
    }
    // Only a break reaches here; getResourceName gives the readable name of the first missing ID
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
