/*
 * Assembles a bottom-sheet dialog from the dialog_util_out_new layout, holding a caller's content
 * view, a tip text and up to three buttons. Configuration happens first through chained setters
 * and add methods that only store values in fields; create() then inflates the layout, inserts the
 * content view, applies the button count, texts and click handlers, and returns the dialog. Click
 * and cancel handlers fetch their listeners through the static getters when the event happens, so
 * listeners can still be swapped after create(), whereas texts and visibility are fixed at that
 * point.
 */
package com.nortaro.commonlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortaro.commonlib.R;

public class DialogBuilderNew {
    public final Context context;
    public BottomSheetDialog dialog;

    private TextView tip;
    /**
     * How many buttons create() shows, kept within 0 to 3; with the default of 2 the center button
     * is hidden and the other two keep the layout's visibility.
     */
    private int showNum = 2;

    private String rText, lText, cText, mTip;
    private View innerView;

    /**
     * Each may be null, in which case tapping that button only dismisses the dialog.
     */
    private DialogInterface.OnClickListener rightClick, leftClick, centerClick;
    /**
     * Filled in by create(); before that getRightTv() returns null and setTitleBg() has nothing to
     * change.
     */
    private TextView right, left, center;
    private CancelListener cancelListener;
    private int lineGone;

    /**
     * These default strings appear on the buttons and tip line unless replaced through the setters
     * before create() is called.
     */
    public DialogBuilderNew(Context context) {

        this.context = context;
        rText = "right";
        lText = "left";
        cText = "center";
        mTip = "tip";
    }

    /**
     * Returns the field as it is at call time; the anonymous handlers in create() go through
     * these, so they always use the latest listener.
     */
    public static CancelListener getCancelListener(DialogBuilderNew builder) {
        return builder.cancelListener;
    }

    public static DialogInterface.OnClickListener getCenterClick(DialogBuilderNew builder) {
        return builder.centerClick;
    }

    public static DialogInterface.OnClickListener getLeftClick(DialogBuilderNew builder) {
        return builder.leftClick;
    }

    public static DialogInterface.OnClickListener getRightClick(DialogBuilderNew builder) {
        return builder.rightClick;
    }

    /**
     * Must run after create() has found the three button views. With 1 only the center button
     * shows, with 3 all show, and 0 leaves every button as the layout defines it.
     */
    private void initButtonNum() {
        switch (showNum) {
            case 0:
                break;
            case 1:
                right.setVisibility(View.GONE);
                left.setVisibility(View.GONE);
                center.setVisibility(View.VISIBLE);
                break;
            case 2:
                center.setVisibility(View.GONE);
                break;
            case 3:
                right.setVisibility(View.VISIBLE);
                left.setVisibility(View.VISIBLE);
                center.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setWindowAttributes(@NonNull Activity context) {
        try {
            Window dialogWindow = this.dialog.getWindow();
            WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
            // The dialog is sized to 90% of the display width, cut to an int; an 800-pixel display
            // gives 720. If anything here throws, the trace is printed and the default width
            // remains.
            lp.width = (int) ((double) context.getWindowManager().getDefaultDisplay().getWidth() * 0.9D);
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public DialogBuilderNew addCancelListener(DialogBuilderNew.CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public DialogBuilderNew addCenterClick(DialogInterface.OnClickListener centerClick) {
        this.centerClick = centerClick;
        return this;
    }

    public DialogBuilderNew addLeftClick(DialogInterface.OnClickListener leftClick) {
        this.leftClick = leftClick;
        return this;
    }

    public DialogBuilderNew addRightClick(DialogInterface.OnClickListener rightClick) {
        this.rightClick = rightClick;
        return this;
    }

    /**
     * A new dialog and a new layout are built on every call; innerView is added into that layout,
     * so it must be detached from any previous one, otherwise Android will not accept it as a
     * child.
     */
    public Dialog create() {
        this.dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_util_out_new, null);
        LinearLayout customer = (LinearLayout) view.findViewById(R.id.ll_content_customer);
        // setContentView must have supplied a view by now, as adding a null child is rejected.
        customer.addView(innerView);
        left = (TextView) view.findViewById(R.id.tv_remove_cancel);
        right = (TextView) view.findViewById(R.id.tv_remove_yes);
        center = (TextView) view.findViewById(R.id.tv_other_but);
        tip = view.findViewById(R.id.tv_tip);
        this.initButtonNum();
        left.setText(lText);
        right.setText(rText);
        center.setText(cText);
        tip.setText(mTip);
        // A registered listener gets the dialog plus a which code of -1 for left, -2 for right or
        // -3 for center, and the dialog stays open unless the listener dismisses it; without a
        // listener the tap closes the dialog.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (getLeftClick(DialogBuilderNew.this) != null) {
                    getLeftClick(DialogBuilderNew.this).onClick(DialogBuilderNew.this.dialog, -1);
                } else {
                    DialogBuilderNew.this.dialog.dismiss();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (getRightClick(DialogBuilderNew.this) != null) {
                    getRightClick(DialogBuilderNew.this).onClick(DialogBuilderNew.this.dialog, -2);
                } else {
                    DialogBuilderNew.this.dialog.dismiss();
                }
            }
        });
        center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (getCenterClick(DialogBuilderNew.this) != null) {
                    getCenterClick(DialogBuilderNew.this).onClick(DialogBuilderNew.this.dialog, -3);
                } else {
                    DialogBuilderNew.this.dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        // Called when the dialog is cancelled, for instance by the back key or a tap outside, but
        // not when a button dismisses it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getCancelListener(DialogBuilderNew.this) != null) {
                    getCancelListener(DialogBuilderNew.this).onClick();
                }
            }
        });

        // The content view has a parent only once setContentView has run; making that parent
        // transparent lets just the layout's own background show, and an exception is printed and
        // skipped.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The context is cast to Activity with no surrounding try, so the builder must be
        // constructed with an Activity for create() to succeed.
        this.setWindowAttributes((Activity) context);
        return this.dialog;
    }

    public int getLineGone() {
        return lineGone;
    }

    public TextView getRightTv() {
        return right;
    }

    public int getShowNum() {
        return showNum;
    }

    public DialogBuilderNew setCenterText(String cText) {
        this.cText = cText;
        return this;
    }

    public DialogBuilderNew setContentView(View innerView) {
        this.innerView = innerView;
        return this;
    }

    public DialogBuilderNew setLeftText(String lText) {
        this.lText = lText;
        return this;
    }

    public DialogBuilderNew setLineGone(int lineGone) {
        this.lineGone = lineGone;
        return this;
    }

    public DialogBuilderNew setRightText(String rText) {
        this.rText = rText;
        return this;
    }

    /**
     * A count outside 0 to 3 is dropped and the earlier value kept; for example setShowNum(-1)
     * after setShowNum(3) still leaves 3.
     */
    public DialogBuilderNew setShowNum(int num) {
        if (num >= 0 && num <= 3) {
            this.showNum = num;
        }

        return this;
    }

    public DialogBuilderNew setTip(String mTip) {
        this.mTip = mTip;
        return this;
    }

    /**
     * Has an effect only after create() has assigned tip; called earlier it does nothing, and the
     * resource is not stored for a later build.
     */
    public void setTitleBg(int currentRes) {
        if (tip != null) {
            tip.setBackgroundResource(currentRes);
        }
    }

    public interface CancelListener {
        void onClick();
    }


}
