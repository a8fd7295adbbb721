/*
 * Binds the not-logged-in dialog layout and exposes its cancel, complete and title text views
 * along with the LinearLayout root. Either inflate overload builds the view from
 * R.layout.unlogin_dialog and hands the root to bind, which looks up the three views in turn and
 * throws if one is missing.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class UnloginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinFontTextView tvCancel;

  @NonNull
  public final DinFontTextView tvComplete;

  @NonNull
  public final DinFontTextView tvTitle;

  private UnloginDialogBinding(@NonNull LinearLayout rootView, @NonNull DinFontTextView tvCancel,
      @NonNull DinFontTextView tvComplete, @NonNull DinFontTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnloginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnloginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with parent lets the root take parent's layout params; the manual
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.unlogin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnloginDialogBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its resource name.
    int id;
    // Lookups go cancel, complete, title; with tv_cancel present and tv_complete absent, the break
    // leaves id at tv_complete and that name goes into the message, whatever the state of
    // tv_title.
    missingId: {
      id = R.id.tv_cancel;
      DinFontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      DinFontTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children were found by this point; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UnloginDialogBinding((LinearLayout) rootView, tvCancel, tvComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
