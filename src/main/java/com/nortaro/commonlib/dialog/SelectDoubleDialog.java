package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.widget.PlanPickerView;

/**
 * Bottom dialog with two wheels side by side (for example hours and minutes). The texts are set
 * builder-style and applied by buildDialog; the wheels are filled with setLeftData/setRightData
 * before each show. Both buttons hand the two picked texts to their listener and then close the
 * dialog.
 */
public class SelectDoubleDialog extends Dialog {

    protected PlanPickerView selectViewLeft;
    protected PlanPickerView selectViewRight;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvUnit;
    private TextView tvCancel;
    private TextView tvSure;

    private String title;
    private String subTitle;
    private String unit;
    private String leftText;
    private String rightText;
    private OnDoubleDialogClickListener cancelListener;
    private OnDoubleDialogClickListener sureListener;

    public SelectDoubleDialog(Context context) {
        this(context, R.layout.dialog_select_two2);
    }

    protected SelectDoubleDialog(Context context, int layoutId) {
        super(context);
        View v = LayoutInflater.from(getContext()).inflate(layoutId, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvTitle = v.findViewById(R.id.tv_title);
        tvSubTitle = v.findViewById(R.id.subTitle);
        tvUnit = v.findViewById(R.id.tv_unit);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvSure = v.findViewById(R.id.tv_sure);
        selectViewLeft = v.findViewById(R.id.npv_select_left);
        selectViewRight = v.findViewById(R.id.npv_select_right);
        setContentView(v);
        // Shown as a sheet across the bottom of the screen.
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvCancel.setOnClickListener(view -> {
            if (cancelListener != null) {
                cancelListener.onDialogBtnClick(selectViewLeft.getContentByCurrValue(), selectViewRight.getContentByCurrValue());
            }
            dismiss();
        });
        tvSure.setOnClickListener(view -> {
            if (sureListener != null) {
                sureListener.onDialogBtnClick(selectViewLeft.getContentByCurrValue(), selectViewRight.getContentByCurrValue());
            }
            dismiss();
        });
    }

    public SelectDoubleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectDoubleDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public SelectDoubleDialog setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public SelectDoubleDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public SelectDoubleDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * Puts the texts given so far on the views. An empty subtitle or unit hides its view.
     */
    public void buildDialog() {
        tvTitle.setText(title);
        tvSubTitle.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        tvSubTitle.setText(subTitle);
        if (tvUnit != null) {
            tvUnit.setVisibility(TextUtils.isEmpty(unit) ? View.GONE : View.VISIBLE);
            tvUnit.setText(unit);
        }
        tvCancel.setText(leftText);
        tvSure.setText(rightText);
    }

    /**
     * Fills the left wheel and picks index. The pick is reported to the left wheel's listener,
     * so a listener set beforehand sees this first selection too.
     */
    public void setLeftData(String[] data, int index) {
        selectViewLeft.setDisplayedValuesAndPickedIndex(data, 0, true);
        selectViewLeft.setPickedIndexRelativeToRaw(index);
    }

    /**
     * Fills the right wheel and picks index without telling its listener, so a listener that
     * remembers the user's pick keeps it while the left wheel swaps these values. An index not
     * in data keeps the wheel's current position.
     */
    public void setRightData(String[] data, int index) {
        int pick = data != null && index >= 0 && index < data.length ? index : selectViewRight.getPrevPickedIndex();
        selectViewRight.setDisplayedValuesAndPickedIndex(data, pick, true);
    }

    public PlanPickerView getSelectViewLeft() {
        return selectViewLeft;
    }

    public PlanPickerView getSelectViewRight() {
        return selectViewRight;
    }

    /**
     * cancel runs for the left button, sure for the right one; the dialog closes after either.
     */
    public void setOnBtnClick(OnDoubleDialogClickListener cancel, OnDoubleDialogClickListener sure) {
        this.cancelListener = cancel;
        this.sureListener = sure;
    }
}
