/*
 * Binds the item_tpye_exercise layout, whose RelativeLayout root holds a logo image, a content
 * container, two text views and a plain View. bind resolves five of these by ID in order and
 * reuses the root as rlTopRoot. That gives the binding seven references from only five lookups
 * that can fail. inflate goes through the same bind, so both entry points enforce the same checks.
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

public final class ItemTpyeExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View defaultView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlContentView;

  /**
   * Same object as rootView; bind takes it from the root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlTopRoot;

  @NonNull
  public final DinFontTextView tvGo;

  @NonNull
  public final DinFontTextView tvSportName;

  private ItemTpyeExerciseBinding(@NonNull RelativeLayout rootView, @NonNull View defaultView,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlContentView,
      @NonNull RelativeLayout rlTopRoot, @NonNull DinFontTextView tvGo,
      @NonNull DinFontTextView tvSportName) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.ivLogo = ivLogo;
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
  public static ItemTpyeExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTpyeExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true, the
    // root is added next and parent must be non-null.
    View root = inflater.inflate(R.layout.item_tpye_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTpyeExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failing lookup among default_view, iv_logo, rl_content_view, tv_go and
      // tv_sportName leaves the block with id set to that view's ID.
      id = R.id.default_view;
      View defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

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

      // Taken from the root between two lookups and not null-checked; a root that is not a
      // RelativeLayout throws ClassCastException here, after three lookups have already succeeded
      // and before tv_go is searched.
      RelativeLayout rlTopRoot = (RelativeLayout) rootView;

      id = R.id.tv_go;
      DinFontTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_sportName;
      DinFontTextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      return new ItemTpyeExerciseBinding((RelativeLayout) rootView, defaultView, ivLogo,
          rlContentView, rlTopRoot, tvGo, tvSportName);
    }
    // Turns the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
