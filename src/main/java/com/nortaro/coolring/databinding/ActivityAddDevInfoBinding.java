/*
 * Binds the R.layout.activity_add_dev_info layout: a button, a title section, an image and two
 * text views. inflate builds the tree and hands the root to bind. bind looks up each child in a
 * fixed order and stops at the first absent one with a NullPointerException naming it. The title
 * section is an included layout, wrapped in its own TitleViewBinding rather than kept as a plain
 * view. The root is held as a plain View, so bind accepts any root type without a cast.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityAddDevInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StateButton btAddDev;

  /**
   * Nested binding for the included title layout. Reach its children through this object rather
   * than through rootView.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final DinFontTextView tvConnectRing;

  @NonNull
  public final DinFontTextView tvInfo;

  private ActivityAddDevInfoBinding(@NonNull View rootView, @NonNull StateButton btAddDev,
      @NonNull TitleViewBinding includeTitle, @NonNull ImageView ivRing,
      @NonNull DinFontTextView tvConnectRing, @NonNull DinFontTextView tvInfo) {
    this.rootView = rootView;
    this.btAddDev = btAddDev;
    this.includeTitle = includeTitle;
    this.ivRing = ivRing;
    this.tvConnectRing = tvConnectRing;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_dev_info, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDevInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_addDev;
      StateButton btAddDev = ViewBindings.findChildViewById(rootView, id);
      if (btAddDev == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include is found as a plain View by the ID it carries in this layout, before its own
      // binding is built.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // TitleViewBinding.bind runs outside this method's missing-view path. Any exception it
      // throws propagates unchanged instead of becoming the message below.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.tv_connect_ring;
      DinFontTextView tvConnectRing = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectRing == null) {
        break missingId;
      }

      id = R.id.tv_info;
      DinFontTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // rootView is passed without a cast, matching the View-typed field.
      return new ActivityAddDevInfoBinding(rootView, btAddDev, binding_includeTitle, ivRing,
          tvConnectRing, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
