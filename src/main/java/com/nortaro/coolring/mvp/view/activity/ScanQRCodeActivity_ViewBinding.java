/*
 * Connects the ll_qr_code and ll_album views of ScanQRCodeActivity to its onClick method through
 * debouncing listeners. Each view stays in a field until unbind() removes its listener and clears
 * it. The one-argument constructor binds against the window's decor view, while the two-argument
 * one accepts any root that holds both ids.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class ScanQRCodeActivity_ViewBinding implements Unbinder {
  private ScanQRCodeActivity target;

  private View view2131296527;

  private View view2131296349;

  @UiThread
  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeActivity_ViewBinding(final ScanQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // A root without ll_qr_code makes findRequiredView throw, and nothing after it is bound.
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'onClick'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album, "method 'onClick'");
    view2131296349 = view;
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
    // unbind() may run only once; the second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
