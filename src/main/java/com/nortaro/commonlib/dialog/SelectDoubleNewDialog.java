package com.nortaro.commonlib.dialog;

import android.content.Context;

import com.nortaro.commonlib.R;

/**
 * Two-wheel dialog on dialog_select_new, used for month / day picks where the right wheel's
 * values follow the left wheel (the days of the picked month).
 */
public class SelectDoubleNewDialog extends SelectDoubleDialog {

    public SelectDoubleNewDialog(Context context) {
        super(context, R.layout.dialog_select_new);
    }

    /**
     * Replaces the right wheel's values and keeps its pick where the new list still has it, e.g.
     * day 31 becomes day 30 when a 30-day month is picked on the left.
     */
    public void refreshByNewDisplayedValues(String[] values) {
        selectViewRight.refreshByNewDisplayedValues(values);
    }
}
