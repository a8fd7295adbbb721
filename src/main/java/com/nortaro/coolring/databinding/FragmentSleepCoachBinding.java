/*
 * Holds typed references to the views of the fragment_sleep_coach layout, built through an
 * inflate-then-bind path: either inflate overload inflates the layout and passes its root to bind,
 * which resolves each id in a fixed order. Three entries are included layouts, exposed as
 * AddSnoozeViewBinding twice and NoNetworkViewBinding once. Each of those is bound by its own
 * class as soon as its view is found. A missing id stops binding with an exception naming it, so a
 * returned instance has no null field.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Every field is final and set once by the private constructor, whose only caller is bind, so an
 * instance mirrors one inflated tree.
 */
public final class FragmentSleepCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two fields share the AddSnoozeViewBinding type but wrap different included views,
   * add_snooze_empty_view and add_snooze_view, so each carries its own set of child references.
   */
  @NonNull
  public final AddSnoozeViewBinding addSnoozeEmptyView;

  @NonNull
  public final AddSnoozeViewBinding addSnoozeView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Binding of the included no-network layout rather than the layout view itself; its root is
   * reachable through that binding's getRoot.
   */
  @NonNull
  public final NoNetworkViewBinding llNoNetwork;

  @NonNull
  public final ProgressBar pbNapSleep;

  /**
   * Only the RecyclerView reference is held here; this class attaches no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvNapSleep;

  @NonNull
  public final DinFontTextView tvHUnit;

  @NonNull
  public final DinFontTextView tvInitH;

  @NonNull
  public final DinFontTextView tvInitM;

  @NonNull
  public final DinFontTextView tvInitMUnit;

  @NonNull
  public final DinFontTextView tvMUnit;

  @NonNull
  public final DinFontTextView tvNapH;

  @NonNull
  public final DinFontTextView tvNapM;

  @NonNull
  public final DinFontTextView tvSleepDurationTip;

  @NonNull
  public final DinFontTextView tvSleepState;

  @NonNull
  public final DinFontTextView tvSleepStateMin;

  @NonNull
  public final DinFontTextView tvTvInitHUnit;

  private FragmentSleepCoachBinding(@NonNull LinearLayout rootView,
      @NonNull AddSnoozeViewBinding addSnoozeEmptyView,
      @NonNull AddSnoozeViewBinding addSnoozeView, @NonNull LinearLayout contentView,
      @NonNull LinearLayout emptyView, @NonNull NoNetworkViewBinding llNoNetwork,
      @NonNull ProgressBar pbNapSleep, @NonNull RecyclerView rvNapSleep,
      @NonNull DinFontTextView tvHUnit, @NonNull DinFontTextView tvInitH,
      @NonNull DinFontTextView tvInitM, @NonNull DinFontTextView tvInitMUnit,
      @NonNull DinFontTextView tvMUnit, @NonNull DinFontTextView tvNapH,
      @NonNull DinFontTextView tvNapM, @NonNull DinFontTextView tvSleepDurationTip,
      @NonNull DinFontTextView tvSleepState, @NonNull DinFontTextView tvSleepStateMin,
      @NonNull DinFontTextView tvTvInitHUnit) {
    this.rootView = rootView;
    this.addSnoozeEmptyView = addSnoozeEmptyView;
    this.addSnoozeView = addSnoozeView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.llNoNetwork = llNoNetwork;
    this.pbNapSleep = pbNapSleep;
    this.rvNapSleep = rvNapSleep;
    this.tvHUnit = tvHUnit;
    this.tvInitH = tvInitH;
    this.tvInitM = tvInitM;
    this.tvInitMUnit = tvInitMUnit;
    this.tvMUnit = tvMUnit;
    this.tvNapH = tvNapH;
    this.tvNapM = tvNapM;
    this.tvSleepDurationTip = tvSleepDurationTip;
    this.tvSleepState = tvSleepState;
    this.tvSleepStateMin = tvSleepStateMin;
    this.tvTvInitHUnit = tvTvInitHUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually only on request; a true flag
    // with a null parent throws NullPointerException at addView, and binding still runs after the
    // add.
    View root = inflater.inflate(R.layout.fragment_sleep_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepCoachBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The order of checks decides which id is reported: add_snooze_empty_view is tested first, so
    // if it and content_view are both absent, the message names add_snooze_empty_view.
    missingId: {
      id = R.id.add_snooze_empty_view;
      View addSnoozeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (addSnoozeEmptyView == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children right away; a failure there
      // throws from AddSnoozeViewBinding.bind with that layout's missing id, not one from this
      // layout.
      AddSnoozeViewBinding binding_addSnoozeEmptyView = AddSnoozeViewBinding.bind(addSnoozeEmptyView);

      id = R.id.add_snooze_view;
      View addSnoozeView = ViewBindings.findChildViewById(rootView, id);
      if (addSnoozeView == null) {
        break missingId;
      }
      AddSnoozeViewBinding binding_addSnoozeView = AddSnoozeViewBinding.bind(addSnoozeView);

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // This is the same immediate nested binding as for the snooze views, so the no-network
      // children are validated before pb_nap_sleep is looked up.
      NoNetworkViewBinding binding_llNoNetwork = NoNetworkViewBinding.bind(llNoNetwork);

      id = R.id.pb_nap_sleep;
      ProgressBar pbNapSleep = ViewBindings.findChildViewById(rootView, id);
      if (pbNapSleep == null) {
        break missingId;
      }

      id = R.id.rv_nap_sleep;
      RecyclerView rvNapSleep = ViewBindings.findChildViewById(rootView, id);
      if (rvNapSleep == null) {
        break missingId;
      }

      id = R.id.tv_h_unit;
      DinFontTextView tvHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHUnit == null) {
        break missingId;
      }

      id = R.id.tv_init_h;
      DinFontTextView tvInitH = ViewBindings.findChildViewById(rootView, id);
      if (tvInitH == null) {
        break missingId;
      }

      id = R.id.tv_init_m;
      DinFontTextView tvInitM = ViewBindings.findChildViewById(rootView, id);
      if (tvInitM == null) {
        break missingId;
      }

      id = R.id.tv_init_m_unit;
      DinFontTextView tvInitMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInitMUnit == null) {
        break missingId;
      }

      id = R.id.tv_m_unit;
      DinFontTextView tvMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMUnit == null) {
        break missingId;
      }

      id = R.id.tv_nap_h;
      DinFontTextView tvNapH = ViewBindings.findChildViewById(rootView, id);
      if (tvNapH == null) {
        break missingId;
      }

      id = R.id.tv_nap_m;
      DinFontTextView tvNapM = ViewBindings.findChildViewById(rootView, id);
      if (tvNapM == null) {
        break missingId;
      }

      id = R.id.tv_sleep_duration_tip;
      DinFontTextView tvSleepDurationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationTip == null) {
        break missingId;
      }

      id = R.id.tv_sleep_state;
      DinFontTextView tvSleepState = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepState == null) {
        break missingId;
      }

      id = R.id.tv_sleep_state_min;
      DinFontTextView tvSleepStateMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStateMin == null) {
        break missingId;
      }

      id = R.id.tv_tv_init_h_unit;
      DinFontTextView tvTvInitHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTvInitHUnit == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast to LinearLayout throws
      // ClassCastException if bind was handed a root of another type.
      return new FragmentSleepCoachBinding((LinearLayout) rootView, binding_addSnoozeEmptyView,
          binding_addSnoozeView, contentView, emptyView, binding_llNoNetwork, pbNapSleep,
          rvNapSleep, tvHUnit, tvInitH, tvInitM, tvInitMUnit, tvMUnit, tvNapH, tvNapM,
          tvSleepDurationTip, tvSleepState, tvSleepStateMin, tvTvInitHUnit);
    }
    // The resource name is resolved only on failure, so successful binds do no string work; an id
    // absent from these resources would make getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
