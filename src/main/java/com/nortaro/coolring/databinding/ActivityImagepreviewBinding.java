/*
 * Binds the R.layout.activity_imagepreview tree, exposing its photo ImageView and the binding of
 * its included title bar. Both inflate overloads funnel into bind. bind finds the two children by
 * id and throws a NullPointerException naming the first one it cannot find.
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

import com.nortaro.coolring.R;

public final class ActivityImagepreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TitleViewBinding titleLayout;

  private ActivityImagepreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagepreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagepreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is always this layout's root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_imagepreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagepreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // R.id.iv_photo is checked before R.id.titleLayout, so if both are missing the error names
    // iv_photo.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      return new ActivityImagepreviewBinding((LinearLayout) rootView, ivPhoto,
          binding_titleLayout);
    }
    // Reached only through a break, so id holds the lookup that failed, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
