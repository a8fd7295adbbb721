package com.nortaro.commonlib.widget;

import android.content.Context;

import com.nortaro.commonlib.R;

/**
 * Drop-down menu for a shared member on the health dashboard (pop_window_menu_modify): item 1 edits
 * the note, item 2 removes the sharing. Closing it by a touch outside reports position -1.
 */
public class PopWindowMoreModify extends PopWindowMoreAdd {

    public PopWindowMoreModify(Context context) {
        super(context, R.layout.pop_window_menu_modify);
    }
}
