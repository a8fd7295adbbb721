package com.nortaro.commonlib.dialog;

import android.content.Context;

import com.nortaro.commonlib.R;

/**
 * Tip dialog shown while something waits for review (a device or a family-care request): a
 * title, an explanation and one or two buttons, as AIAnalyzeDialog lays them out.
 */
public class CustomAuditingTipDialog extends AIAnalyzeDialog {

    public CustomAuditingTipDialog(Context context) {
        super(context, R.layout.layout_custom_tip_dialog);
    }
}
