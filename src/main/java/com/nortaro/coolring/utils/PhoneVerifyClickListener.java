/*
 * Routes a click to one of three static handlers on PhoneVerifyDialog. The handler is chosen by
 * the selector fixed at construction, so one listener class can serve several buttons of the same
 * dialog.
 */
package com.nortaro.coolring.utils;

import android.view.View;

public final class PhoneVerifyClickListener implements View.OnClickListener {
    public final int selector;

    public final PhoneVerifyDialog dialog;

    public PhoneVerifyClickListener(PhoneVerifyDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 cancels and 1 sends a code. Every other value, not only 2, falls through to
        // the confirm handler.
        switch (this.selector) {
            case 0:
                PhoneVerifyDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                PhoneVerifyDialog.onSendCodeClick(this.dialog, view);
                return;
            default:
                PhoneVerifyDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
