/*
 * Wraps the views of the activity_mental_state_step4 layout in typed final fields so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree and passes it to
 * bind, or bind can run on a tree built elsewhere. bind checks each required id in a fixed order,
 * wraps the included title layout in its own TitleViewBinding, and throws on the first id it
 * cannot find, so a returned binding has every field set. The root must be a LinearLayout, and it
 * also serves as llContainerView.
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
import com.nortaro.commonlib.widget.LabelsView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

/**
 * The constructor is private, so instances come only from bind, and the fields keep the view
 * references found at that moment.
 */
public final class ActivityMentalStateStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btNext;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final LabelsView personalLabel;

  @NonNull
  public final LabelsView relationLabel;

  @NonNull
  public final LabelsView scenesLabel;

  @NonNull
  public final DinFontTextView tvView;

  private ActivityMentalStateStep4Binding(@NonNull LinearLayout rootView,
      @NonNull StateButton btNext, @NonNull TitleViewBinding includeTitle,
      @NonNull LinearLayout llContainerView, @NonNull LabelsView personalLabel,
      @NonNull LabelsView relationLabel, @NonNull LabelsView scenesLabel,
      @NonNull DinFontTextView tvView) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.includeTitle = includeTitle;
    this.llContainerView = llContainerView;
    this.personalLabel = personalLabel;
    this.relationLabel = relationLabel;
    this.scenesLabel = scenesLabel;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's layout_ attributes have
   * no parent to apply against and the view stays detached.
   */
  @NonNull
  public static ActivityMentalStateStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentalStateStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit its type. Attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mental_state_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMentalStateStep4Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bt_next;
      // findChildViewById is generic and takes its type from the variable, so a view with this id
      // but of another class fails here with ClassCastException, not with the missing-id error.
      StateButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included layout is only checked for presence. TitleViewBinding.bind then does its own
      // lookups and can throw before the ids below are tried.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // There is no lookup here: this is the root cast to LinearLayout, the same object getRoot
      // returns.
      LinearLayout llContainerView = (LinearLayout) rootView;

      id = R.id.personal_label;
      LabelsView personalLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalLabel == null) {
        break missingId;
      }

      id = R.id.relation_label;
      LabelsView relationLabel = ViewBindings.findChildViewById(rootView, id);
      if (relationLabel == null) {
        break missingId;
      }

      id = R.id.scenes_label;
      LabelsView scenesLabel = ViewBindings.findChildViewById(rootView, id);
      if (scenesLabel == null) {
        break missingId;
      }

      id = R.id.tv_view;
      DinFontTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new ActivityMentalStateStep4Binding((LinearLayout) rootView, btNext,
          binding_includeTitle, llContainerView, personalLabel, relationLabel, scenesLabel, tvView);
    }
    // The check order decides what is reported: if personal_label and tv_view are both absent,
    // only personal_label is named, in the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
