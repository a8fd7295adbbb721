/*
 * Binds the activity_sport_record layout, giving typed access to its date bar, summary text views,
 * refreshable list and empty-data container. inflate builds the view tree and passes it to bind.
 * bind resolves each child by id in a fixed order, stops at the first absent one, and throws an
 * exception that names it. The includeTitle field is not a plain view but a nested
 * TitleViewBinding built from the included layout's root, so the title's own children are reached
 * through that second binding. All fields are final and set once by the private constructor.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included title layout, created by TitleViewBinding.bind during this
   * class's bind rather than looked up as a single typed view.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivDateLeft;

  @NonNull
  public final ImageView ivDateRight;

  @NonNull
  public final LinearLayout llEmptyNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final DinFontTextView tvAllCalorie;

  @NonNull
  public final DinFontTextView tvAllCount;

  @NonNull
  public final DinFontTextView tvAllDistance;

  @NonNull
  public final DinFontTextView tvAllDuration;

  @NonNull
  public final DinFontTextView tvDate;

  @NonNull
  public final DinFontTextView tvInfo;

  @NonNull
  public final DinFontTextView tvMonth;

  @NonNull
  public final DinFontTextView tvTitle;

  private ActivitySportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle, @NonNull ImageView ivDateLeft,
      @NonNull ImageView ivDateRight, @NonNull LinearLayout llEmptyNoData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDate, @NonNull DinFontTextView tvAllCalorie,
      @NonNull DinFontTextView tvAllCount, @NonNull DinFontTextView tvAllDistance,
      @NonNull DinFontTextView tvAllDuration, @NonNull DinFontTextView tvDate,
      @NonNull DinFontTextView tvInfo, @NonNull DinFontTextView tvMonth,
      @NonNull DinFontTextView tvTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivDateLeft = ivDateLeft;
    this.ivDateRight = ivDateRight;
    this.llEmptyNoData = llEmptyNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlDate = rlDate;
    this.tvAllCalorie = tvAllCalorie;
    this.tvAllCount = tvAllCount;
    this.tvAllDistance = tvAllDistance;
    this.tvAllDuration = tvAllDuration;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; when
    // asked, the root is then added by hand below.
    View root = inflater.inflate(R.layout.activity_sport_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so anything it throws
      // surfaces here, before any of the later ids in this method are checked.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_date_left;
      ImageView ivDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDateLeft == null) {
        break missingId;
      }

      id = R.id.iv_date_right;
      ImageView ivDateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRight == null) {
        break missingId;
      }

      id = R.id.ll_empty_no_data;
      LinearLayout llEmptyNoData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tv_all_calorie;
      // The four summary views are checked one after another; if tv_all_count is missing while
      // tv_all_calorie is present, id is R.id.tv_all_count when the block is left, and no later
      // view is looked up.
      DinFontTextView tvAllCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCalorie == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      DinFontTextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_all_distance;
      DinFontTextView tvAllDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDistance == null) {
        break missingId;
      }

      id = R.id.tv_all_duration;
      DinFontTextView tvAllDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDuration == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      DinFontTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_month;
      DinFontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the nested title binding, not the raw included view; the cast requires the layout
      // root to be a LinearLayout.
      return new ActivitySportRecordBinding((LinearLayout) rootView, binding_includeTitle,
          ivDateLeft, ivDateRight, llEmptyNoData, recyclerView, refreshLayout, rlDate,
          tvAllCalorie, tvAllCount, tvAllDistance, tvAllDuration, tvDate, tvInfo, tvMonth,
          tvTitle);
    }
    // Resolves the id to its resource name, for example com.nortaro.coolring:id/tv_month, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
