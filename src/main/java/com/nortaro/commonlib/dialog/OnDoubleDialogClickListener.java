package com.nortaro.commonlib.dialog;

/**
 * Button callback of the two-wheel select dialogs: the texts picked on the left and right wheels.
 */
public interface OnDoubleDialogClickListener {

    void onDialogBtnClick(String leftValue, String rightValue);
}
