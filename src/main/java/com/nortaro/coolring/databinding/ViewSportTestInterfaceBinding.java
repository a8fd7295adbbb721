/*
 * Binds the view_sport_test_interface layout: a LinearLayout root, a nested LinearLayout and two
 * DinFontTextViews. inflate creates the tree and passes it to bind, which resolves the three
 * children in order and hands them to the private constructor, and getRoot returns the root. Any
 * missing child stops bind with an exception naming that id.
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

public final class ViewSportTestInterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so the view under ll_line2 must be one; the assignment in bind casts it.
   */
  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final DinFontTextView text1;

  @NonNull
  public final DinFontTextView text1Util;

  private ViewSportTestInterfaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLine2, @NonNull DinFontTextView text1,
      @NonNull DinFontTextView text1Util) {
    this.rootView = rootView;
    this.llLine2 = llLine2;
    this.text1 = text1;
    this.text1Util = text1Util;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportTestInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportTestInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; it is attached by addView
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sport_test_interface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportTestInterfaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the current lookup, so a break reports exactly the view that was absent, for
    // example text1_util when ll_line2 and text1 exist.
    missingId: {
      id = R.id.ll_line2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.text1;
      DinFontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1_util;
      DinFontTextView text1Util = ViewBindings.findChildViewById(rootView, id);
      if (text1Util == null) {
        break missingId;
      }

      return new ViewSportTestInterfaceBinding((LinearLayout) rootView, llLine2, text1, text1Util);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
