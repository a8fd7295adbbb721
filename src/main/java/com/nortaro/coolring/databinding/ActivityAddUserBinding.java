/*
 * Wraps the add-user screen's layout: inflate builds the view tree from activity_add_user and
 * hands its root to bind, which looks up six required children by id and stores them in final
 * public fields, with the included title wrapped in a TitleViewBinding. Either path returns a
 * fully populated instance or throws, so callers never see a null field.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btSearch;

  @NonNull
  public final AppCompatEditText etEnterUserId;

  @NonNull
  public final ImageView ivInputClose;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvErrorTip;

  @NonNull
  public final View viewError;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityAddUserBinding(@NonNull LinearLayout rootView, @NonNull StateButton btSearch,
      @NonNull AppCompatEditText etEnterUserId, @NonNull ImageView ivInputClose,
      @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvErrorTip,
      @NonNull View viewError) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etEnterUserId = etEnterUserId;
    this.ivInputClose = ivInputClose;
    this.titleLayout = titleLayout;
    this.tvErrorTip = tvErrorTip;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives its layout params. attachToRoot is false so
    // the call returns the inflated root itself rather than the parent, which is the view bind
    // needs. When attachToParent is true the parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so the first absent view is the one named in the exception.
    missingId: {
      id = R.id.bt_search;
      StateButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_enter_user_id;
      AppCompatEditText etEnterUserId = ViewBindings.findChildViewById(rootView, id);
      if (etEnterUserId == null) {
        break missingId;
      }

      id = R.id.iv_input_close;
      ImageView ivInputClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInputClose == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title is kept as a nested binding rather than a raw View, so its own children
      // are reached through titleLayout.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tvErrorTip;
      DinFontTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; a view of another type throws
      // ClassCastException.
      return new ActivityAddUserBinding((LinearLayout) rootView, btSearch, etEnterUserId,
          ivInputClose, binding_titleLayout, tvErrorTip, viewError);
    }
    // Reached only via break. getResourceName turns the int id into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
