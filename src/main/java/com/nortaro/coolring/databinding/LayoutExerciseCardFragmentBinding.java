/*
 * Gives typed access to the views of layout_exercise_card_fragment, whose root is a
 * RelativeLayout. It exposes two ImageViews, a content RelativeLayout and two DinFontTextViews.
 * inflate builds the tree and delegates to bind. bind checks five child ids one by one and, only
 * when all resolve, builds the binding with the root doubling as rlTopRoot.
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

public final class LayoutExerciseCardFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlTopRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoStart;

  @NonNull
  public final RelativeLayout rlContentView;

  /**
   * Not searched by id: bind assigns the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTopRoot;

  @NonNull
  public final DinFontTextView tvGo;

  @NonNull
  public final DinFontTextView tvSportName;

  private LayoutExerciseCardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoStart,
      @NonNull RelativeLayout rlContentView, @NonNull RelativeLayout rlTopRoot,
      @NonNull DinFontTextView tvGo, @NonNull DinFontTextView tvSportName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogoStart = ivLogoStart;
    this.rlContentView = rlContentView;
    this.rlTopRoot = rlTopRoot;
    this.tvGo = tvGo;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the attach, when requested, is the explicit addView
    // below. parent still lets the inflater build the root's LayoutParams, and it must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_exercise_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCardFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching, so after a break id names the first view that was
    // not found. The order is iv_logo, iv_logo_start, rl_content_view, tv_go, tv_sportName. Views
    // later in the order are never searched once one is missing.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_start;
      ImageView ivLogoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoStart == null) {
        break missingId;
      }

      id = R.id.rl_content_view;
      RelativeLayout rlContentView = ViewBindings.findChildViewById(rootView, id);
      if (rlContentView == null) {
        break missingId;
      }

      // The only field taken from the root itself. A non-RelativeLayout root throws
      // ClassCastException here, so the missing-id report below never covers it.
      RelativeLayout rlTopRoot = (RelativeLayout) rootView;

      id = R.id.tv_go;
      DinFontTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The id is tv_sportName in mixed case, unlike the other snake_case ids, and must match the
      // layout's id exactly.
      id = R.id.tv_sportName;
      DinFontTextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      return new LayoutExerciseCardFragmentBinding((RelativeLayout) rootView, ivLogo, ivLogoStart,
          rlContentView, rlTopRoot, tvGo, tvSportName);
    }
    // Example: if iv_logo and iv_logo_start resolve but rl_content_view does not, id is
    // R.id.rl_content_view. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
