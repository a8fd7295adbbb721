package com.nortaro.commonlib.dialog;

/**
 * Button callback of SelectSingleDialog: the picked text and its index in the data.
 */
public interface OnSingleDialogClickListener {

    void onDialogBtnClick(String value, int index);
}
