/*
 * Wraps the no-network layout in a typed holder: inflate builds the view tree from
 * R.layout.no_network_view and hands it to bind, which finds the refresh button and keeps
 * references to it and to the root. Callers either inflate a fresh view or bind an existing one,
 * and both paths end in bind, so a layout lacking the button fails the same way.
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

import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class NoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btRefresh;

  @NonNull
  public final LinearLayout llNoNetwork;

  private NoNetworkViewBinding(@NonNull LinearLayout rootView, @NonNull StateButton btRefresh,
      @NonNull LinearLayout llNoNetwork) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.llNoNetwork = llNoNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root parent's layout params;
    // attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_refresh;
      StateButton btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      LinearLayout llNoNetwork = (LinearLayout) rootView;

      return new NoNetworkViewBinding((LinearLayout) rootView, btRefresh, llNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
