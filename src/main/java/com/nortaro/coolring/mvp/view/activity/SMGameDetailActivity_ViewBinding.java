/*
 * Connects the bt_start_game, bt_buy and bt_membership views of SMGameDetailActivity to its
 * onClick method. Each view is found under the root view, stored and given a debouncing listener
 * that passes the clicked view on. unbind() removes the three listeners and clears the fields, and
 * a second call throws.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class SMGameDetailActivity_ViewBinding implements Unbinder {
  private SMGameDetailActivity target;

  private View view2131296395;

  private View view2131296377;

  private View view2131296393;

  @UiThread
  public SMGameDetailActivity_ViewBinding(SMGameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMGameDetailActivity_ViewBinding(final SMGameDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_start_game, "method 'onClick'");
    view2131296395 = view;
    // The debouncing listener drops a click that comes too soon after one it has just handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_membership, "method 'onClick'");
    view2131296393 = view;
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
    // The null check comes first, so a repeated call fails with a clear message instead of a
    // NullPointerException on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
