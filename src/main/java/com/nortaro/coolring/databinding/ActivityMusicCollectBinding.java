/*
 * Collects typed references to the views of the activity_music_collect layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind checks four ids in a fixed
 * order and wraps two included layouts in their own bindings, TitleViewBinding and
 * NoNetworkViewBinding. It throws on the first id it cannot find, so a returned binding has every
 * field set.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;

public final class ActivityMusicCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final NoNetworkViewBinding llNoNetwork;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityMusicCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TitleViewBinding includeTitle,
      @NonNull NoNetworkViewBinding llNoNetwork, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeTitle = includeTitle;
    this.llNoNetwork = llNoNetwork;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicCollectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // The two included layouts are wrapped in order, the title before the no-network one. Each
      // nested bind runs its own lookups before rv_content is checked.
      NoNetworkViewBinding binding_llNoNetwork = NoNetworkViewBinding.bind(llNoNetwork);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes after all lookups, so a root of another type fails
      // here with ClassCastException.
      return new ActivityMusicCollectBinding((RelativeLayout) rootView, emptyView,
          binding_includeTitle, binding_llNoNetwork, rvContent);
    }
    // If empty_view is present but includeTitle and rv_content are both absent, only includeTitle
    // is named, because the first failing check skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
