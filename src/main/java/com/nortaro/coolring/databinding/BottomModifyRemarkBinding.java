/*
 * Binds the DinFontEditText with id et_nickName inside the bottom_modify_remark layout, under a
 * LinearLayout root, to a final field. inflate builds the tree and bind resolves the id before
 * constructing, so the field is never null.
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

import com.nortaro.commonlib.widget.DinFontEditText;
import com.nortaro.coolring.R;

public final class BottomModifyRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinFontEditText etNickName;

  private BottomModifyRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull DinFontEditText etNickName) {
    this.rootView = rootView;
    this.etNickName = etNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomModifyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomModifyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_modify_remark, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomModifyRemarkBinding bind(@NonNull View rootView) {
    int id = R.id.et_nickName;
    // The search covers only views below rootView, so a view with the same id matches only if it
    // sits in this tree.
    DinFontEditText etNickName = ViewBindings.findChildViewById(rootView, id);
    // A missing view fails here with its full resource name rather than leaving a null field.
    if (etNickName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomModifyRemarkBinding((LinearLayout) rootView, etNickName);
  }
}
