/*
 * Routes a dialog click to a static handler chosen by the id fixed at construction, passing the
 * stored target along with the dialog and the clicked index.
 */
package com.nortaro.commonlib.dialog;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

// 根据 mId 把点击事件分发给对应的对话框处理方法
public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final int mId;
    public final Object mTarget;

    public ClickDispatcher(Object target, int id) {
        this.mId = id;
        this.mTarget = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Ids 0 and 1 expect a SelectSingleDialog target and any other id expects a
        // DeviceAuthDialog one; a mismatched pair fails with ClassCastException when the click
        // happens.
        switch (this.mId) {
            case 0:
                SelectSingleDialog.onSingleChoiceClick((SelectSingleDialog) this.mTarget, dialog, which);
                return;
            case 1:
                SelectSingleDialog.onButtonClick((SelectSingleDialog) this.mTarget, dialog, which);
                return;
            default:
                DeviceAuthDialog.h((DeviceAuthDialog) this.mTarget, dialog, which);
                return;
        }
    }
}
