/*
 * Binds the home-card editing layout to typed fields: two RecyclerViews, two DinFontTextView
 * labels and an included title bar wrapped as a TitleViewBinding. inflate creates the tree from
 * activity_edithomecard and passes it to bind. bind resolves each child by id and throws
 * NullPointerException naming the first one missing. No field aliases the root; it is reachable
 * only through getRoot.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ActivityEdithomecardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addRecyclerView;

  /**
   * Nested binding over the view found under R.id.include rather than that View itself.
   */
  @NonNull
  public final TitleViewBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DinFontTextView tvAdd;

  @NonNull
  public final DinFontTextView tvDisplayed;

  private ActivityEdithomecardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addRecyclerView, @NonNull TitleViewBinding include,
      @NonNull RecyclerView recyclerView, @NonNull DinFontTextView tvAdd,
      @NonNull DinFontTextView tvDisplayed) {
    this.rootView = rootView;
    this.addRecyclerView = addRecyclerView;
    this.include = include;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvDisplayed = tvDisplayed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdithomecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdithomecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; addView below attaches instead and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edithomecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdithomecardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id is assigned before each
    // lookup, so that path names the missing view: a layout lacking tv_add but holding everything
    // checked before it reports tv_add.
    missingId: {
      id = R.id.addRecyclerView;
      RecyclerView addRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRecyclerView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only once the include view is known to exist, so a missing include is reported under
      // R.id.include rather than inside TitleViewBinding.bind.
      TitleViewBinding binding_include = TitleViewBinding.bind(include);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      DinFontTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_displayed;
      DinFontTextView tvDisplayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups pass. A root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new ActivityEdithomecardBinding((LinearLayout) rootView, addRecyclerView,
          binding_include, recyclerView, tvAdd, tvDisplayed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
