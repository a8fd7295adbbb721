/*
 * Binds the activity_pdf_preview layout, with a LinearLayout root, to typed final fields for a
 * ClassicsHeader, a RecyclerView, a SmartRefreshLayout and a nested title binding. Both inflate
 * overloads end in bind, which checks the four views by ID in order and throws an exception naming
 * the first one missing.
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

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader;
import com.nortaro.coolring.R;

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleViewBinding titleLayout;

  private ActivityPdfPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classics, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.classics = classics;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless; addView below performs any attachment and requires parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search so the error path can report which lookup broke; if
    // refreshLayout is absent, the title include is never searched.
    missingId: {
      id = R.id.classics;
      ClassicsHeader classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the wrapped binding is stored, so the raw titleLayout View is not kept in a field.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      return new ActivityPdfPreviewBinding((LinearLayout) rootView, classics, recyclerView,
          refreshLayout, binding_titleLayout);
    }
    // Resolves the failing integer ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
