/*
 * Binds the item_mental_state_list layout, a LinearLayout holding an ImageView and four
 * DinFontTextViews, to typed fields. The inflate overloads inflate the layout without letting the
 * inflater attach it and pass the root to bind. bind checks five child ids in a fixed order and
 * throws a NullPointerException naming the first absent one. Otherwise it calls the private
 * constructor, so every public field of a returned holder is non-null.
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

public final class ItemMentalStateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final DinFontTextView tvStateFirstLevel;

  @NonNull
  public final DinFontTextView tvStateSecLevel;

  @NonNull
  public final DinFontTextView tvStateStub;

  @NonNull
  public final DinFontTextView tvStateTime;

  private ItemMentalStateListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStateIcon,
      @NonNull DinFontTextView tvStateFirstLevel, @NonNull DinFontTextView tvStateSecLevel,
      @NonNull DinFontTextView tvStateStub, @NonNull DinFontTextView tvStateTime) {
    this.rootView = rootView;
    this.ivStateIcon = ivStateIcon;
    this.tvStateFirstLevel = tvStateFirstLevel;
    this.tvStateSecLevel = tvStateSecLevel;
    this.tvStateStub = tvStateStub;
    this.tvStateTime = tvStateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentalStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentalStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; when attachToParent is true
    // the root is added to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_mental_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentalStateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and a null result breaks out with id still set to that child; for
    // example, with iv_state_icon and tv_state_first_level present but tv_state_sec_level absent,
    // the later lookups are skipped and the message names tv_state_sec_level.
    missingId: {
      id = R.id.iv_state_icon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_state_first_level;
      DinFontTextView tvStateFirstLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateFirstLevel == null) {
        break missingId;
      }

      id = R.id.tv_state_sec_level;
      DinFontTextView tvStateSecLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSecLevel == null) {
        break missingId;
      }

      id = R.id.tv_state_stub;
      DinFontTextView tvStateStub = ViewBindings.findChildViewById(rootView, id);
      if (tvStateStub == null) {
        break missingId;
      }

      id = R.id.tv_state_time;
      DinFontTextView tvStateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemMentalStateListBinding((LinearLayout) rootView, ivStateIcon, tvStateFirstLevel,
          tvStateSecLevel, tvStateStub, tvStateTime);
    }
    // The message carries the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
