/*
 * Gives typed access to the views of layout_nitification, whose root is a RelativeLayout. It holds
 * a logo LinearLayout and two plain TextViews. inflate builds the tree and hands it to bind. bind
 * resolves each child id in turn, and the root serves as rlNotificationRoot.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;

public final class LayoutNitificationBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlNotificationRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final RelativeLayout rlNotificationRoot;

  @NonNull
  public final TextView textView;

  /**
   * A plain TextView. bind's lookup is typed to TextView, so the view with tv_close must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvClose;

  private LayoutNitificationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLogo,
      @NonNull RelativeLayout rlNotificationRoot, @NonNull TextView textView,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llLogo = llLogo;
    this.rlNotificationRoot = rlNotificationRoot;
    this.textView = textView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNitificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNitificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root LayoutParams suited to that
    // parent. The addView below then attaches it only on request, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_nitification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNitificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id first, so breaking out leaves the id of the first absent view for the
    // report after the block. The order is ll_logo, textView, tv_close.
    missingId: {
      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-RelativeLayout root, separately from the
      // missing-id path.
      RelativeLayout rlNotificationRoot = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new LayoutNitificationBinding((RelativeLayout) rootView, llLogo, rlNotificationRoot,
          textView, tvClose);
    }
    // Example: with textView absent, ll_logo resolves and the search stops at textView. tv_close
    // is never looked up, and only textView's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
