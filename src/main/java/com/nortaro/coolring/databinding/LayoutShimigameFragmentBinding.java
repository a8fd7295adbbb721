/*
 * Gives typed access to the views of layout_shimigame_fragment, whose root is a RelativeLayout. It
 * holds an ImageView and two DinFontTextViews. inflate creates the view tree and calls bind. bind
 * searches the child ids in turn and uses the root as rlTopRoot, building the binding only if
 * every child is present.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class LayoutShimigameFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlTopRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Assigned from the root view by a cast, not by an id search.
   */
  @NonNull
  public final RelativeLayout rlTopRoot;

  @NonNull
  public final DinFontTextView tvGameName;

  @NonNull
  public final DinFontTextView tvGameTile;

  private LayoutShimigameFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlTopRoot,
      @NonNull DinFontTextView tvGameName, @NonNull DinFontTextView tvGameTile) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlTopRoot = rlTopRoot;
    this.tvGameName = tvGameName;
    this.tvGameTile = tvGameTile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimigameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimigameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater the container type for building the root's LayoutParams, while the
    // attach itself is the addView below. That addView requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shimigame_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimigameFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go iv_logo, tv_game_name, then tv_game_tile. id is set before each one, so a break
    // leaves the id of the first missing view for the report below.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This happens after iv_logo
      // has resolved but before the text lookups.
      RelativeLayout rlTopRoot = (RelativeLayout) rootView;

      id = R.id.tv_game_name;
      DinFontTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_tile;
      DinFontTextView tvGameTile = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTile == null) {
        break missingId;
      }

      return new LayoutShimigameFragmentBinding((RelativeLayout) rootView, ivLogo, rlTopRoot,
          tvGameName, tvGameTile);
    }
    // Example: if iv_logo and tv_game_name exist but tv_game_tile does not, id is
    // R.id.tv_game_tile. Its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
