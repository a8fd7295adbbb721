/*
 * Wraps the view tree of R.layout.activity_home_more and holds typed references to its two
 * buttons, its item rows and the binding of its included title bar. Both inflate overloads create
 * the tree and hand its root to bind. bind looks up each child by id in a fixed order and only
 * then builds the object through the private constructor. A required view that cannot be found
 * stops bind with a NullPointerException naming that view's id; the user agreement row is the one
 * lookup allowed to come back null.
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

import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityHomeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btExit;

  @NonNull
  public final StateButton btLogout;

  @NonNull
  public final CustomItemView civAbout;

  @NonNull
  public final CustomItemView civAccountManagement;

  @NonNull
  public final CustomItemView civClearCache;

  @NonNull
  public final CustomItemView civPrivacyPolicy;

  @NonNull
  public final CustomItemView civProblemFeedback;

  @NonNull
  public final CustomItemView civSwitchLanguage;

  /**
   * May be null, because bind stores whatever the lookup returns for this row without checking it,
   * so code using it must test for null first.
   */
  @Nullable
  public final CustomItemView civUserAgreement;

  @NonNull
  public final CustomItemView civVersionInformation;

  @NonNull
  public final TitleViewBinding titleLayout;

  /**
   * Only bind calls this, after every required lookup has succeeded, so every field except
   * civUserAgreement is non-null once constructed.
   */
  private ActivityHomeMoreBinding(@NonNull LinearLayout rootView, @NonNull StateButton btExit,
      @NonNull StateButton btLogout, @NonNull CustomItemView civAbout,
      @NonNull CustomItemView civAccountManagement, @NonNull CustomItemView civClearCache,
      @NonNull CustomItemView civPrivacyPolicy, @NonNull CustomItemView civProblemFeedback,
      @NonNull CustomItemView civSwitchLanguage, @Nullable CustomItemView civUserAgreement,
      @NonNull CustomItemView civVersionInformation, @NonNull TitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btLogout = btLogout;
    this.civAbout = civAbout;
    this.civAccountManagement = civAccountManagement;
    this.civClearCache = civClearCache;
    this.civPrivacyPolicy = civPrivacyPolicy;
    this.civProblemFeedback = civProblemFeedback;
    this.civSwitchLanguage = civSwitchLanguage;
    this.civUserAgreement = civUserAgreement;
    this.civVersionInformation = civVersionInformation;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root rather than
    // the parent, which is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_home_more, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree; rootView must be the layout's LinearLayout
   * root, and that cast happens only after every lookup succeeds.
   */
  @NonNull
  public static ActivityHomeMoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // The first missing view wins: if bt_exit and bt_logout were both absent, id still holds
    // R.id.bt_exit when the block is left, so only that name reaches the message.
    missingId: {
      id = R.id.bt_exit;
      StateButton btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.bt_logout;
      StateButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.civ_about;
      CustomItemView civAbout = ViewBindings.findChildViewById(rootView, id);
      if (civAbout == null) {
        break missingId;
      }

      id = R.id.civ_account_management;
      CustomItemView civAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (civAccountManagement == null) {
        break missingId;
      }

      id = R.id.civ_clear_cache;
      CustomItemView civClearCache = ViewBindings.findChildViewById(rootView, id);
      if (civClearCache == null) {
        break missingId;
      }

      id = R.id.civ_privacy_policy;
      CustomItemView civPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (civPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.civ_problem_feedback;
      CustomItemView civProblemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (civProblemFeedback == null) {
        break missingId;
      }

      id = R.id.civ_switch_language;
      CustomItemView civSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (civSwitchLanguage == null) {
        break missingId;
      }

      // Neither updates id nor breaks out, so an absent user agreement row leaves the field null
      // instead of failing the bind.
      CustomItemView civUserAgreement = ViewBindings.findChildViewById(rootView, R.id.civ_user_agreement);

      id = R.id.civ_version_information;
      CustomItemView civVersionInformation = ViewBindings.findChildViewById(rootView, id);
      if (civVersionInformation == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title view is passed to its own binding class, so the titleLayout field
      // exposes that binding rather than the raw view.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      // Reached only when every required lookup found its view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityHomeMoreBinding((LinearLayout) rootView, btExit, btLogout, civAbout,
          civAccountManagement, civClearCache, civPrivacyPolicy, civProblemFeedback,
          civSwitchLanguage, civUserAgreement, civVersionInformation, binding_titleLayout);
    }
    // Turns the failing id into its full resource name, such as "com.nortaro.coolring:id/bt_exit", so
    // the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
