/*
 * Binds the item_bs_status layout, whose root is a RelativeLayout, to its logo image, a content
 * container and a title text. The root is exposed a second time as rlTopRoot. bind takes that
 * reference from the root itself rather than by lookup, so rlTopRoot can never be the reason
 * binding fails.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemBsStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlContentView;

  @NonNull
  public final RelativeLayout rlTopRoot;

  @NonNull
  public final DinFontTextView tvTitle;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as rlTopRoot.
   */
  private ItemBsStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlContentView, @NonNull RelativeLayout rlTopRoot,
      @NonNull DinFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlContentView = rlContentView;
    this.rlTopRoot = rlTopRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The inflater never attaches by itself;
   * addView does the attaching after inflation.
   */
  @NonNull
  public static ItemBsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bs_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBsStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_content_view;
      RelativeLayout rlContentView = ViewBindings.findChildViewById(rootView, id);
      if (rlContentView == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so rlTopRoot and getRoot() return the
      // same object, and id is not updated for this step.
      RelativeLayout rlTopRoot = (RelativeLayout) rootView;

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBsStatusBinding((RelativeLayout) rootView, ivLogo, rlContentView, rlTopRoot,
          tvTitle);
    }
    // id can only hold one of the three looked-up ids: iv_logo, rl_content_view or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
