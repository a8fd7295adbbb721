/*
 * Binds the views of the fragment_sleep_music layout: inflate builds the tree and passes its root
 * to bind, which looks up each required child by id in a fixed order and hands them to the private
 * constructor. The no-network area is wrapped in its own NoNetworkViewBinding. If a required view
 * is absent, bind throws NullPointerException naming the first missing id.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class FragmentSleepMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLabel;

  /**
   * Nested binding for the included no-network layout, so its inner views are reached through
   * NoNetworkViewBinding rather than through fields here.
   */
  @NonNull
  public final NoNetworkViewBinding llNoNetwork;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final DinFontTextView tvEmptyView;

  @NonNull
  public final DinFontTextView tvLabel;

  private FragmentSleepMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llLabel, @NonNull NoNetworkViewBinding llNoNetwork,
      @NonNull RecyclerView rvContent, @NonNull DinFontTextView tvEmptyView,
      @NonNull DinFontTextView tvLabel) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llLabel = llLabel;
    this.llNoNetwork = llNoNetwork;
    this.rvContent = rvContent;
    this.tvEmptyView = tvEmptyView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below via addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sleep_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepMusicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // id is set before each lookup so that, after a break, it still identifies the first view in
    // this order that was not found.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      // Fetched as a plain View because it roots an included layout, and checked for null before
      // being passed to the nested bind.
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      NoNetworkViewBinding binding_llNoNetwork = NoNetworkViewBinding.bind(llNoNetwork);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_emptyView;
      DinFontTextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      DinFontTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new FragmentSleepMusicBinding((LinearLayout) rootView, ivRight, llLabel,
          binding_llNoNetwork, rvContent, tvEmptyView, tvLabel);
    }
    // The id is converted to its package:type/entry resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
