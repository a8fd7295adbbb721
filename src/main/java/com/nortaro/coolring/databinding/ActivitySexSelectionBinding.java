/*
 * Binds the activity_sex_selection layout, a LinearLayout root with a next step button, a female
 * and a male selection image, a text between them and the included title bar. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves each id in a fixed order.
 * bind throws on the first one missing, so a binding is returned only with all fields set.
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
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivitySexSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btNextStep;

  /**
   * The binding of the included title layout, not a plain view, created from the view found under
   * R.id.includeTitle.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivSelectFemale;

  @NonNull
  public final ImageView ivSelectMale;

  @NonNull
  public final DinFontTextView tvOr;

  private ActivitySexSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btNextStep, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivSelectFemale, @NonNull ImageView ivSelectMale,
      @NonNull DinFontTextView tvOr) {
    this.rootView = rootView;
    this.btNextStep = btNextStep;
    this.includeTitle = includeTitle;
    this.ivSelectFemale = ivSelectFemale;
    this.ivSelectMale = ivSelectMale;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the returned root has no parent.
   */
  @NonNull
  public static ActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not parent, comes back for bind; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_sex_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_nextStep;
      StateButton btNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btNextStep == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the include's root view is checked here; its contents are handed to
      // TitleViewBinding.bind.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_selectFemale;
      ImageView ivSelectFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFemale == null) {
        break missingId;
      }

      id = R.id.iv_selectMale;
      ImageView ivSelectMale = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMale == null) {
        break missingId;
      }

      id = R.id.tv_or;
      DinFontTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast then requires the layout root to be
      // a LinearLayout.
      return new ActivitySexSelectionBinding((LinearLayout) rootView, btNextStep,
          binding_includeTitle, ivSelectFemale, ivSelectMale, tvOr);
    }
    // id still holds the failing lookup; for example, a layout missing iv_selectMale reports that
    // id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
