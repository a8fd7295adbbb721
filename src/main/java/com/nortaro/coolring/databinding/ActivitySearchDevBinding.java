/*
 * Wraps the activity_search_dev layout as a ViewBinding, holding a final reference to each of its
 * required child views and a nested TitleViewBinding for the included title bar. Callers either
 * use one of the inflate overloads, which both end in bind, or call bind on a view that is already
 * inflated. bind looks up every id in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name. As a result, a binding either has every field set or is
 * never created. The root must be a LinearLayout, and getRoot hands back that same object.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchDevBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the one member the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btStop;

  @NonNull
  public final CardView cvSwitch;

  /**
   * Not a view itself but the binding of the included title layout, built from the view found
   * under R.id.includeTitle.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivBindingFinish;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final LinearLayout llDevList;

  @NonNull
  public final ProgressBar pbBinding;

  @NonNull
  public final ProgressBar pbConnected;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlRotateload;

  @NonNull
  public final DinFontTextView tvDevName;

  @NonNull
  public final DinFontTextView tvDevNo;

  @NonNull
  public final DinFontTextView tvProgress;

  @NonNull
  public final DinFontTextView tvViewHelp;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, which is what lets
   * each field carry NonNull.
   */
  private ActivitySearchDevBinding(@NonNull LinearLayout rootView, @NonNull StateButton btStop,
      @NonNull CardView cvSwitch, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivBindingFinish, @NonNull ImageView ivConnected,
      @NonNull LinearLayout llDevList, @NonNull ProgressBar pbBinding,
      @NonNull ProgressBar pbConnected, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rlRotateload, @NonNull DinFontTextView tvDevName,
      @NonNull DinFontTextView tvDevNo, @NonNull DinFontTextView tvProgress,
      @NonNull DinFontTextView tvViewHelp) {
    this.rootView = rootView;
    this.btStop = btStop;
    this.cvSwitch = cvSwitch;
    this.includeTitle = includeTitle;
    this.ivBindingFinish = ivBindingFinish;
    this.ivConnected = ivConnected;
    this.llDevList = llDevList;
    this.pbBinding = pbBinding;
    this.pbConnected = pbConnected;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRotateload = rlRotateload;
    this.tvDevName = tvDevName;
    this.tvDevNo = tvDevNo;
    this.tvProgress = tvProgress;
    this.tvViewHelp = tvViewHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the returned root is not attached to any parent.
   */
  @NonNull
  public static ActivitySearchDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so LayoutInflater returns the inflated
    // layout's own root rather than the parent, and bind receives the right view whichever flag
    // the caller gave.
    View root = inflater.inflate(R.layout.activity_search_dev, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id cannot be found under rootView, and
   * ClassCastException when every id is found but rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivitySearchDevBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in declaration order and id is reassigned before each one, so after a break
    // it still holds the id of the view that failed, not the last one that succeeded.
    missingId: {
      id = R.id.bt_stop;
      StateButton btStop = ViewBindings.findChildViewById(rootView, id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.cv_switch;
      CardView cvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitch == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the include's root is checked here; the rest of that subtree is left to
      // TitleViewBinding.bind.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_binding_finish;
      ImageView ivBindingFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBindingFinish == null) {
        break missingId;
      }

      id = R.id.iv_connected;
      ImageView ivConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.ll_devList;
      LinearLayout llDevList = ViewBindings.findChildViewById(rootView, id);
      if (llDevList == null) {
        break missingId;
      }

      id = R.id.pb_binding;
      ProgressBar pbBinding = ViewBindings.findChildViewById(rootView, id);
      if (pbBinding == null) {
        break missingId;
      }

      id = R.id.pb_connected;
      ProgressBar pbConnected = ViewBindings.findChildViewById(rootView, id);
      if (pbConnected == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.rl_rotateload;
      LinearLayout rlRotateload = ViewBindings.findChildViewById(rootView, id);
      if (rlRotateload == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      DinFontTextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_dev_no;
      DinFontTextView tvDevNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevNo == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      DinFontTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_view_help;
      DinFontTextView tvViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHelp == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast here is what requires the layout root
      // to be a LinearLayout.
      return new ActivitySearchDevBinding((LinearLayout) rootView, btStop, cvSwitch,
          binding_includeTitle, ivBindingFinish, ivConnected, llDevList, pbBinding, pbConnected,
          progressBar, recyclerView, refreshLayout, rlRotateload, tvDevName, tvDevNo, tvProgress,
          tvViewHelp);
    }
    // getResourceName gives the package-qualified form package:id/entry, so a layout that has
    // bt_stop but lacks cv_switch yields a message ending in the qualified name of cv_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never hands out a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
