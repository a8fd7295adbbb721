package com.nortaro.commonlib.dialog;

import java.util.Date;

/**
 * Callback of the time pickers in DialogHelper and SelectorUtil. year, month and day are the
 * picked date formatted as "yyyy", "MM" and "dd".
 */
public interface OnTimePickerListener {

    void onTimeSelect(Date date, String year, String month, String day);

    void onDismiss();
}
