/*
 * Holds direct references to the eleven child views of the bottom_buy_layout resource under a
 * RelativeLayout root. Either inflate overload builds the tree, optionally adds it to a parent and
 * hands it to bind. bind looks up each id in a fixed order and calls the private constructor only
 * when all were found. Callers holding an already inflated root call bind directly.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;
import com.tenmeter.smlibrary.widget.SMRoundedImageView;

public final class BottomBuyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btPay;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SMRoundedImageView ivLogo;

  @NonNull
  public final LinearLayout llAlipayPay;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final DinFontTextView tvPrice;

  @NonNull
  public final DinFontTextView tvProductName;

  @NonNull
  public final DinFontTextView tvTitlePrice;

  /**
   * Private, so instances only come from bind after every lookup returned non-null.
   */
  private BottomBuyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull StateButton btPay,
      @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWx, @NonNull ImageView ivClose,
      @NonNull SMRoundedImageView ivLogo, @NonNull LinearLayout llAlipayPay,
      @NonNull LinearLayout llContainerView, @NonNull LinearLayout llWxPay,
      @NonNull DinFontTextView tvPrice, @NonNull DinFontTextView tvProductName,
      @NonNull DinFontTextView tvTitlePrice) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.cbAlipay = cbAlipay;
    this.cbWx = cbWx;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llAlipayPay = llAlipayPay;
    this.llContainerView = llContainerView;
    this.llWxPay = llWxPay;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvTitlePrice = tvTitlePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters and
    // the call returns the layout's own root, which bind can cast; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.bottom_buy_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBuyLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id on that view, so
    // only the first absent view in this order is reported.
    missingId: {
      id = R.id.bt_pay;
      // findChildViewById searches below rootView and yields null when no view has the id; a view
      // of another class with this id fails at this assignment with ClassCastException.
      StateButton btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wx;
      CheckBox cbWx = ViewBindings.findChildViewById(rootView, id);
      if (cbWx == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      SMRoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_alipay_pay;
      LinearLayout llAlipayPay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayPay == null) {
        break missingId;
      }

      id = R.id.ll_containerView;
      LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      DinFontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      DinFontTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      DinFontTextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new BottomBuyLayoutBinding((RelativeLayout) rootView, btPay, cbAlipay, cbWx, ivClose,
          ivLogo, llAlipayPay, llContainerView, llWxPay, tvPrice, tvProductName, tvTitlePrice);
    }
    // Example: if cb_wx were absent, id still holds R.id.cb_wx, and getResourceName returns the
    // package:type/entry form ending in id/cb_wx, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
