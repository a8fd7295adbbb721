/*
 * Wraps an inflated group_sleep_music_content layout so callers reach its ConstraintLayout root
 * and four child views through typed final fields instead of repeated lookups. Both inflate
 * overloads funnel into bind, which resolves every child once and then builds the instance through
 * the private constructor. A binding therefore only comes into being when all four views were
 * found and the root has the expected type.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class GroupSleepMusicContentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as its concrete ConstraintLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DinFontTextView tvLabel;

  private GroupSleepMusicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull LinearLayout llLabel, @NonNull RecyclerView recyclerView,
      @NonNull DinFontTextView tvLabel) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llLabel = llLabel;
    this.recyclerView = recyclerView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSleepMusicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSleepMusicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; the inflater
    // is told not to attach, and attaching is done below by hand. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.group_sleep_music_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSleepMusicContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup so that at a break it holds the id that failed; e.g.
      // if ll_label is absent, iv_right has already been found but is dropped, and the message
      // names ll_label.
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      DinFontTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all four lookups have succeeded.
      return new GroupSleepMusicContentBinding((ConstraintLayout) rootView, ivRight, llLabel,
          recyclerView, tvLabel);
    }
    // getResourceName gives the full package:type/entry form of the id, so the exception text
    // identifies exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
