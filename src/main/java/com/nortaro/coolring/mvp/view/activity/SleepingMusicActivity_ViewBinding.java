/*
 * Connects the bt_refresh view of SleepingMusicActivity to its onClick method through a debouncing
 * listener, and removes that listener in unbind(), which throws on a second call.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class SleepingMusicActivity_ViewBinding implements Unbinder {
  private SleepingMusicActivity target;

  private View view2131296378;

  @UiThread
  public SleepingMusicActivity_ViewBinding(SleepingMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepingMusicActivity_ViewBinding(final SleepingMusicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the captured constructor parameter, not the field, so only removing the
        // listener stops these calls.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener releases the view's hold on the activity.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
