/*
 * Binds the item_medication_time layout, whose root is a SwipeMenuLayout, to typed fields for a
 * delete button container, a CustomItemView and a content RelativeLayout. The inflate overloads
 * inflate the layout and call bind. bind looks up the three children by id, throws naming the
 * first one missing, and otherwise builds the holder. The root is exposed twice, through getRoot
 * and through the itemView field, because both refer to the same SwipeMenuLayout.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.swipedelete.SwipeMenuLayout;

public final class ItemMedicationTimeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final CustomItemView cvTime;

  @NonNull
  public final RelativeLayout itemContent;

  /**
   * This is the same object as rootView and is never looked up among the children.
   */
  @NonNull
  public final SwipeMenuLayout itemView;

  private ItemMedicationTimeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RelativeLayout btnDelete, @NonNull CustomItemView cvTime,
      @NonNull RelativeLayout itemContent, @NonNull SwipeMenuLayout itemView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cvTime = cvTime;
    this.itemContent = itemContent;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the SwipeMenuLayout
    // root rather than the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_medication_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_delete, cv_time, item_content and stop at the first absent
    // child, whose id then names it in the exception.
    missingId: {
      id = R.id.btn_delete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cv_time;
      CustomItemView cvTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.item_content;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // The root view itself carries the item_view id.
      SwipeMenuLayout itemView = (SwipeMenuLayout) rootView;

      return new ItemMedicationTimeBinding((SwipeMenuLayout) rootView, btnDelete, cvTime,
          itemContent, itemView);
    }
    // This is reached only by a break from the block, with id holding the missing child's resource
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
