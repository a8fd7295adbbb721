/*
 * Hooks bt_refresh in MusicCollectActivity's layout to its onClick through a debouncing listener,
 * so one burst of taps triggers a single refresh. The constructor fails if the view is absent.
 * unbind must run exactly once to detach the listener and drop references, and it throws on a
 * repeat call.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class MusicCollectActivity_ViewBinding implements Unbinder {
  private MusicCollectActivity target;

  private View btRefresh;

  @UiThread
  public MusicCollectActivity_ViewBinding(MusicCollectActivity target) {
    // The lookup root is the decor view, which needs the content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicCollectActivity_ViewBinding(final MusicCollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    btRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captures the activity, so removing it releases that reference from the view.
    btRefresh.setOnClickListener(null);
    btRefresh = null;
  }
}
