/*
 * Binds the activity_medication_reminder layout, a LinearLayout holding the following views. They
 * are a save StateButton, two CustomItemView rows, an included title bar, a DinFontTextView title,
 * time-setting and add-time containers, a RecyclerView and an IosSwitchButton. inflate builds the
 * view tree from the layout resource and hands it to bind. bind resolves each id in a fixed order
 * and either returns an instance with every field set or throws a NullPointerException naming the
 * first id it could not find. The included title is exposed as a nested TitleViewBinding rather
 * than a raw View, so its own children are reached through that object.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityMedicationReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btSave;

  @NonNull
  public final CustomItemView cvMedDays;

  @NonNull
  public final CustomItemView cvStartDate;

  /**
   * Built by TitleViewBinding.bind from the view found under R.id.includeTitle, not looked up as a
   * typed widget.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final DinFontTextView itemTitle;

  /**
   * The same object as rootView and getRoot(); it comes from the root itself rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTimeSetting;

  @NonNull
  public final LinearLayout rlAddTime;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final IosSwitchButton swAll;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private ActivityMedicationReminderBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btSave, @NonNull CustomItemView cvMedDays,
      @NonNull CustomItemView cvStartDate, @NonNull TitleViewBinding includeTitle,
      @NonNull DinFontTextView itemTitle, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTimeSetting, @NonNull LinearLayout rlAddTime,
      @NonNull RecyclerView rvContent, @NonNull IosSwitchButton swAll) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cvMedDays = cvMedDays;
    this.cvStartDate = cvStartDate;
    this.includeTitle = includeTitle;
    this.itemTitle = itemTitle;
    this.llRoot = llRoot;
    this.llTimeSetting = llTimeSetting;
    this.rlAddTime = rlAddTime;
    this.rvContent = rvContent;
    this.swAll = swAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, typical for an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root size itself from the
    // parent's layout params without being added. The addView call below does the attaching only
    // on request, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_medication_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.bt_save;
      StateButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cv_med_days;
      CustomItemView cvMedDays = ViewBindings.findChildViewById(rootView, id);
      if (cvMedDays == null) {
        break missingId;
      }

      id = R.id.cv_start_date;
      CustomItemView cvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (cvStartDate == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Kept as a plain View and handed to TitleViewBinding.bind, so the title bar's own children
      // are resolved by that binding rather than here.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before item_title is checked, so any failure inside the nested bind surfaces ahead of
      // later missing views.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.item_title;
      DinFontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root serves as llRoot, so no lookup or null check is needed; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_time_setting;
      LinearLayout llTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSetting == null) {
        break missingId;
      }

      id = R.id.rl_add_time;
      LinearLayout rlAddTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAddTime == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // Only existence is checked here; the RecyclerView gets no adapter or layout manager from
      // this class.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sw_all;
      IosSwitchButton swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      return new ActivityMedicationReminderBinding((LinearLayout) rootView, btSave, cvMedDays,
          cvStartDate, binding_includeTitle, itemTitle, llRoot, llTimeSetting, rlAddTime,
          rvContent, swAll);
    }
    // id still holds the value set just before the failed lookup, for example R.id.rv_content when
    // the RecyclerView is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
