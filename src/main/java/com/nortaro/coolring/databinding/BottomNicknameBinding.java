/*
 * Binds the DinFontEditText with id et_nickName in the bottom_nickname layout, under a
 * LinearLayout root, to a final field; BottomModifyRemarkBinding binds the same id from its own
 * layout, and each binding searches only its own tree. inflate builds the tree and hands it to
 * bind.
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

public final class BottomNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinFontEditText etNickName;

  private BottomNicknameBinding(@NonNull LinearLayout rootView,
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
  public static BottomNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts; parent
    // only shapes layout parameters.
    View root = inflater.inflate(R.layout.bottom_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNicknameBinding bind(@NonNull View rootView) {
    // Only one lookup, so the id is fixed before the call and reused for the error message.
    int id = R.id.et_nickName;
    DinFontEditText etNickName = ViewBindings.findChildViewById(rootView, id);
    if (etNickName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast to LinearLayout throws ClassCastException if the root of the tree is another type.
    return new BottomNicknameBinding((LinearLayout) rootView, etNickName);
  }
}
