package com.nortaro.commonlib.dialog;

import android.content.Context;

import com.nortaro.commonlib.R;

/**
 * Two-wheel dialog on dialog_select_unit for one decimal value: the left wheel holds the whole
 * part and the right wheel the decimal, with the unit shown after them.
 */
public class SelectDoubleUnitDialog extends SelectDoubleDialog {

    public SelectDoubleUnitDialog(Context context) {
        super(context, R.layout.dialog_select_unit);
    }
}
