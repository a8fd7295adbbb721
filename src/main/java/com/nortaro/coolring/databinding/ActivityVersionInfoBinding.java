/*
 * Wraps an inflated activity_version_info layout in an object holding final references to a
 * StateButton, an ImageView, four DinFontTextView fields, and a nested TitleViewBinding. Either
 * inflate overload builds the view tree and passes it to bind, which resolves the seven children
 * by id in a fixed order. Construction succeeds only once every child is found; otherwise bind
 * throws naming the first missing id, so no field of a returned instance is null.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityVersionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btCheckUpdate;

  @NonNull
  public final ImageView ivAppicon;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvDatabase;

  @NonNull
  public final DinFontTextView tvLastVersion;

  @NonNull
  public final DinFontTextView tvVersionTime;

  @NonNull
  public final DinFontTextView versionTv;

  private ActivityVersionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btCheckUpdate, @NonNull ImageView ivAppicon,
      @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvDatabase,
      @NonNull DinFontTextView tvLastVersion, @NonNull DinFontTextView tvVersionTime,
      @NonNull DinFontTextView versionTv) {
    this.rootView = rootView;
    this.btCheckUpdate = btCheckUpdate;
    this.ivAppicon = ivAppicon;
    this.titleLayout = titleLayout;
    this.tvDatabase = tvDatabase;
    this.tvLastVersion = tvLastVersion;
    this.tvVersionTime = tvVersionTime;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attachment follows separately, and
    // attachToParent set to true requires a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.activity_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVersionInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // absent, while success returns from inside the block.
    missingId: {
      id = R.id.bt_check_update;
      // The result is assigned to a StateButton, so the view under R.id.bt_check_update must be
      // that type or a subclass, or a ClassCastException follows.
      StateButton btCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btCheckUpdate == null) {
        break missingId;
      }

      id = R.id.iv_appicon;
      ImageView ivAppicon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppicon == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is null-checked before wrapping, and only the wrapper is stored.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_database;
      DinFontTextView tvDatabase = ViewBindings.findChildViewById(rootView, id);
      if (tvDatabase == null) {
        break missingId;
      }

      id = R.id.tv_last_version;
      DinFontTextView tvLastVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_time;
      DinFontTextView tvVersionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTime == null) {
        break missingId;
      }

      id = R.id.version_tv;
      DinFontTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, and it
      // runs only after all seven lookups pass.
      return new ActivityVersionInfoBinding((LinearLayout) rootView, btCheckUpdate, ivAppicon,
          binding_titleLayout, tvDatabase, tvLastVersion, tvVersionTime, versionTv);
    }
    // Converts the failing id into its resource name, so a failed lookup of R.id.version_tv gives
    // a message ending in id/version_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
