package com.nortaro.coolring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortaro.commonlib.widget.MyItemView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

/**
 * The activity reaches its views through its ViewBinding, so nothing is bound here. There are no
 * click handlers either, so unbind only clears the target.
 */
public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
