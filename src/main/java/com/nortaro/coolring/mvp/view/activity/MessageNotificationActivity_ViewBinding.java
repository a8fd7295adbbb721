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
 * Binds four views into activity fields. There are no click handlers, so unbind only nulls fields.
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

    // Each lookup throws if the ID is absent or, for typed lookups, if the view is of another
    // type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.swRemind = Utils.findRequiredViewAsType(source, R.id.sw_remind, "field 'swRemind'", IosSwitchButton.class);
    target.backgroundPermission = Utils.findRequiredViewAsType(source, R.id.background_permission, "field 'backgroundPermission'", MyItemView.class);
    // Bound as a plain View with no type check.
    target.settingMark = Utils.findRequiredView(source, R.id.settingMark, "field 'settingMark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared.
    MessageNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.swRemind = null;
    target.backgroundPermission = null;
    target.settingMark = null;
  }
}
