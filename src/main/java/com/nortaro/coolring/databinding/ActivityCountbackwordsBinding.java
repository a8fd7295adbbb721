/*
 * Binds the one text view of the activity_countbackwords layout to a typed field. inflate builds
 * the layout and passes it to bind, which finds tv_number beneath the root, casts the root to
 * RelativeLayout and returns the instance. If tv_number is absent, bind throws a
 * NullPointerException that carries that id's resource name.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ActivityCountbackwordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DinFontTextView tvNumber;

  private ActivityCountbackwordsBinding(@NonNull RelativeLayout rootView,
      @NonNull DinFontTextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountbackwordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountbackwordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root; parent, which must be non-null
    // when attachToParent is true, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_countbackwords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountbackwordsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_number;
      DinFontTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast only after tv_number is found, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new ActivityCountbackwordsBinding((RelativeLayout) rootView, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
