package com.nortaro.commonlib.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortaro.commonlib.R;

/**
 * Bottom sheet that hosts a caller's layout (ll_content) above a cancel / confirm row
 * (ll_dialog_bottom). Callers find their views through getCustomLayout().
 */
public class CustomBottomSheetDialog extends BottomSheetDialog {

    private LinearLayout ll_content;
    private LinearLayout ll_dialog_bottom;
    private TextView tvCancel;
    private TextView tvSure;
    private View customLayout;

    public CustomBottomSheetDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout, null);
        ll_content = v.findViewById(R.id.ll_content);
        ll_dialog_bottom = v.findViewById(R.id.ll_dialog_bottom);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvSure = v.findViewById(R.id.tv_sure);
        setContentView(v);
        // Cancel closes the sheet unless a caller replaces the listener.
        tvCancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Inflates layoutId into the sheet, replacing an earlier custom layout.
     */
    public void setCustomLayout(int layoutId) {
        customLayout = LayoutInflater.from(getContext()).inflate(layoutId, ll_content, false);
        ll_content.removeAllViews();
        ll_content.addView(customLayout);
    }

    public View getCustomLayout() {
        return customLayout;
    }

    /**
     * Shows or hides the cancel / confirm row, e.g. View.GONE when the custom layout brings its
     * own button.
     */
    public void showBottomView(int visibility) {
        ll_dialog_bottom.setVisibility(visibility);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public void setOnSureClickListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }
}
