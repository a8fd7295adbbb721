/*
 * Callback with no arguments and no result, called on dismissal.
 */
package com.nortaro.coolring.interfaces;

public interface OnDialogDismissListener {
    void onDismiss();
}
