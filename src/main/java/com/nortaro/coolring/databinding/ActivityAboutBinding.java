/*
 * Binds the views of the R.layout.activity_about layout to typed fields. inflate builds the view
 * tree, attaches it if asked, then hands the root to bind. bind finds each required child, throws
 * if one is absent, and builds the binding. The LinearLayout root is exposed both through getRoot
 * and as llRoot.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Instances are made only through bind, so every field holds a view that was found.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppicon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final DinFontTextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppicon,
      @NonNull LinearLayout llRoot, @NonNull DinFontTextView tvVersion) {
    this.rootView = rootView;
    this.ivAppicon = ivAppicon;
    this.llRoot = llRoot;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only for layout params. Attaching is done
    // separately, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_appicon;
      ImageView ivAppicon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppicon == null) {
        break missingId;
      }

      // llRoot is the root itself, cast. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_version;
      DinFontTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, ivAppicon, llRoot, tvVersion);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed. For example, a
    // missing tv_version puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
