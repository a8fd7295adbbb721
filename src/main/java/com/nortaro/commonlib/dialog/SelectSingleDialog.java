package com.nortaro.commonlib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Single-choice list dialog: the texts are set builder-style, the items with setSelectData, and
 * the dialog itself is created on each show so it always lists the latest data. The buttons hand
 * the checked text and its index to their listener.
 */
public class SelectSingleDialog {

    private final Context context;
    private AlertDialog dialog;
    private String title;
    private String unit;
    private String content;
    private String leftText;
    private String rightText;
    private String[] data = new String[0];
    private int selectIndex;
    private OnSingleDialogClickListener cancelListener;
    private OnSingleDialogClickListener sureListener;

    public SelectSingleDialog(Context context) {
        this.context = context;
    }

    public SelectSingleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectSingleDialog setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public SelectSingleDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public SelectSingleDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * Nothing to prepare ahead: the texts are applied when the dialog is shown.
     */
    public void buildDialog() {
        dismiss();
    }

    /**
     * Optional line under the title.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * index is checked when the list opens; it is clamped to the data.
     */
    public void setSelectData(String[] data, int index) {
        this.data = data == null ? new String[0] : data;
        this.selectIndex = Math.max(0, Math.min(index, this.data.length - 1));
    }

    public void setOnBtnClick(OnSingleDialogClickListener cancel, OnSingleDialogClickListener sure) {
        this.cancelListener = cancel;
        this.sureListener = sure;
    }

    /**
     * The title reads "title (unit)" when a unit is set.
     */
    public void show() {
        dismiss();
        StringBuilder head = new StringBuilder(title == null ? "" : title);
        if (!TextUtils.isEmpty(unit)) {
            head.append(" (").append(unit).append(')');
        }
        if (!TextUtils.isEmpty(content)) {
            head.append('\n').append(content);
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(head.toString())
                .setSingleChoiceItems(data, selectIndex, (d, which) -> onSingleChoiceClick(this, d, which))
                .setNegativeButton(leftText, (d, which) -> onButtonClick(this, d, which))
                .setPositiveButton(rightText, (d, which) -> onButtonClick(this, d, which))
                .setCancelable(false)
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A tap on a list item only moves the check; the buttons decide.
     */
    public static void onSingleChoiceClick(SelectSingleDialog selectDialog, DialogInterface dialog, int which) {
        selectDialog.selectIndex = which;
    }

    public static void onButtonClick(SelectSingleDialog selectDialog, DialogInterface dialog, int which) {
        OnSingleDialogClickListener listener = which == DialogInterface.BUTTON_POSITIVE
                ? selectDialog.sureListener : selectDialog.cancelListener;
        if (listener != null && selectDialog.data.length > 0) {
            listener.onDialogBtnClick(selectDialog.data[selectDialog.selectIndex], selectDialog.selectIndex);
        }
        dialog.dismiss();
    }
}
