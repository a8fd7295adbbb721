/*
 * Wraps the activity_family_care view tree in typed fields for its required children. inflate
 * builds the tree and passes the root to bind, which searches below the root for each id in a
 * fixed order and throws a NullPointerException naming the first one not found. The ll_no_network
 * view is wrapped in a NoNetworkViewBinding, and llRoot is not looked up at all but taken from the
 * root itself. A returned instance therefore has every field set, and the root must be a
 * LinearLayout.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityFamilyCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btAddFamily;

  @NonNull
  public final StateButton btQrCode;

  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final LinearLayout llEmptyView;

  /**
   * The binding NoNetworkViewBinding.bind returns for the ll_no_network view, not that view
   * itself.
   */
  @NonNull
  public final NoNetworkViewBinding llNoNetwork;

  /**
   * Same object as rootView and getRoot(); bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RecyclerView recyclerViewNew;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DinFontTextView tvFriendsList;

  @NonNull
  public final DinFontTextView tvNewFriends;

  private ActivityFamilyCareBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btAddFamily, @NonNull StateButton btQrCode,
      @NonNull ClassicsHeader classics, @NonNull LinearLayout llEmptyView,
      @NonNull NoNetworkViewBinding llNoNetwork, @NonNull LinearLayout llRoot,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView recyclerViewList,
      @NonNull RecyclerView recyclerViewNew, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull DinFontTextView tvFriendsList, @NonNull DinFontTextView tvNewFriends) {
    this.rootView = rootView;
    this.btAddFamily = btAddFamily;
    this.btQrCode = btQrCode;
    this.classics = classics;
    this.llEmptyView = llEmptyView;
    this.llNoNetwork = llNoNetwork;
    this.llRoot = llRoot;
    this.nsvContainer = nsvContainer;
    this.recyclerViewList = recyclerViewList;
    this.recyclerViewNew = recyclerViewNew;
    this.refreshLayout = refreshLayout;
    this.tvFriendsList = tvFriendsList;
    this.tvNewFriends = tvNewFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below makes inflate return the inflated root, not the parent;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_family_care, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bt_add_family;
      // Lookups run in this order and stop at the first miss, so if both bt_qr_code and classics
      // are absent only bt_qr_code is reported.
      StateButton btAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (btAddFamily == null) {
        break missingId;
      }

      id = R.id.bt_qr_code;
      StateButton btQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btQrCode == null) {
        break missingId;
      }

      id = R.id.classics;
      ClassicsHeader classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Reached only after the null check, so NoNetworkViewBinding.bind is never handed null.
      NoNetworkViewBinding binding_llNoNetwork = NoNetworkViewBinding.bind(llNoNetwork);

      // No lookup or null check: findChildViewById searches only the root's descendants, so the
      // root itself is used; a root that is not a LinearLayout throws ClassCastException here,
      // before the remaining ids are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.recyclerViewNew;
      RecyclerView recyclerViewNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNew == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_friends_list;
      DinFontTextView tvFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsList == null) {
        break missingId;
      }

      id = R.id.tv_new_friends;
      DinFontTextView tvNewFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriends == null) {
        break missingId;
      }

      // The root is cast again; this and llRoot are the same object.
      return new ActivityFamilyCareBinding((LinearLayout) rootView, btAddFamily, btQrCode, classics,
          llEmptyView, binding_llNoNetwork, llRoot, nsvContainer, recyclerViewList, recyclerViewNew,
          refreshLayout, tvFriendsList, tvNewFriends);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
