/*
 * Holds the two RelativeLayout and two ImageView children of the bottom_sex layout under a
 * LinearLayout root. Both inflate overloads pass the new tree to bind, which looks up iv_sex_m,
 * iv_sex_w, rl_sex_m and rl_sex_w in that order and builds the binding only when all four exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;

public final class BottomSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSexM;

  @NonNull
  public final ImageView ivSexW;

  @NonNull
  public final RelativeLayout rlSexM;

  @NonNull
  public final RelativeLayout rlSexW;

  private BottomSexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSexM,
      @NonNull ImageView ivSexW, @NonNull RelativeLayout rlSexM, @NonNull RelativeLayout rlSexW) {
    this.rootView = rootView;
    this.ivSexM = ivSexM;
    this.ivSexW = ivSexW;
    this.rlSexM = rlSexM;
    this.rlSexW = rlSexW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters from the XML are not applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSexBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id on that view, so if both rl_sex_m and rl_sex_w were
    // absent only rl_sex_m is reported.
    missingId: {
      id = R.id.iv_sex_m;
      ImageView ivSexM = ViewBindings.findChildViewById(rootView, id);
      if (ivSexM == null) {
        break missingId;
      }

      id = R.id.iv_sex_w;
      ImageView ivSexW = ViewBindings.findChildViewById(rootView, id);
      if (ivSexW == null) {
        break missingId;
      }

      id = R.id.rl_sex_m;
      RelativeLayout rlSexM = ViewBindings.findChildViewById(rootView, id);
      if (rlSexM == null) {
        break missingId;
      }

      id = R.id.rl_sex_w;
      RelativeLayout rlSexW = ViewBindings.findChildViewById(rootView, id);
      if (rlSexW == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs rootView to be a LinearLayout.
      return new BottomSexBinding((LinearLayout) rootView, ivSexM, ivSexW, rlSexM, rlSexW);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
