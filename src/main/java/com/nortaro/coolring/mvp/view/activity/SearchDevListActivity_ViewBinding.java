/*
 * Connects the bt_stop view of SearchDevListActivity to its onClick method through a debouncing
 * listener, and detaches it again in unbind(), which works only once.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class SearchDevListActivity_ViewBinding implements Unbinder {
  private SearchDevListActivity target;

  private View view2131296304;

  @UiThread
  public SearchDevListActivity_ViewBinding(SearchDevListActivity target) {
    // Binds against the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDevListActivity_ViewBinding(final SearchDevListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onClick'");
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener breaks the view's reference to the activity; the field is then nulled
    // as well.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
