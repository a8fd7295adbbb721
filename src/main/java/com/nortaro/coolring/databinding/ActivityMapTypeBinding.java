/*
 * Holds typed references to the views of the activity_map_type layout: a LinearLayout root, a
 * RadioGroup, and the RadioButtons none, normal and statellite. Both inflate overloads end in
 * bind. bind looks up each required view by id and passes the results to the private constructor.
 * So an instance exists only when every view was found; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;

public final class ActivityMapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final RadioButton none;

  @NonNull
  public final RadioButton normal;

  @NonNull
  public final RadioButton statellite;

  private ActivityMapTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup RadioGroup, @NonNull RadioButton none, @NonNull RadioButton normal,
      @NonNull RadioButton statellite) {
    this.rootView = rootView;
    this.RadioGroup = RadioGroup;
    this.none = none;
    this.normal = normal;
    this.statellite = statellite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below, so a caller
    // passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.RadioGroup;
      // The lookups run in field order, so if both none and normal are absent the error names only
      // none.
      RadioGroup RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id.none;
      RadioButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.normal;
      RadioButton normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.statellite;
      RadioButton statellite = ViewBindings.findChildViewById(rootView, id);
      if (statellite == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMapTypeBinding((LinearLayout) rootView, RadioGroup, none, normal,
          statellite);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
