/*
 * Builds a bottom-sheet dialog with a caller-supplied content view, a tip line and up to three
 * buttons, in two phases. The fluent setters and add methods only record texts, the content view,
 * the visible-button count and listeners in fields. Nothing is shown until create() inflates the
 * layout, wires those fields into it and returns the dialog. Button and cancel handlers read the
 * listener fields at the moment of the tap through the static getters, so a listener registered
 * after create() still takes effect, while texts and a button count set afterwards do not.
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

public class DialogBuilder {
    public final Context context;
    public BottomSheetDialog dialog;

    private TextView tip;
    /**
     * Number of buttons to show, from 0 to 3; the default 2 hides the center button and leaves
     * left and right as the layout declares them.
     */
    private int showNum = 2;

    private String rText, lText, cText, mTip;
    private View innerView;

    /**
     * Any of these may stay null; the matching button then just dismisses the dialog.
     */
    private DialogInterface.OnClickListener rightClick, leftClick, centerClick;
    /**
     * These views are null until create() looks them up, so getRightTv() and setTitleBg() only
     * reach a real view after that.
     */
    private TextView right, left, center;
    private CancelListener cancelListener;
    private int lineGone;

    /**
     * The placeholder texts are what the buttons and tip show unless the matching setter is called
     * before create().
     */
    public DialogBuilder(Context context) {

        this.context = context;
        rText = "right";
        lText = "left";
        cText = "center";
        mTip = "tip";
    }

    /**
     * The static accessors return the builder's current field, which lets the click handlers built
     * in create() see listeners changed after the dialog exists.
     */
    public static CancelListener getCancelListener(DialogBuilder builder) {
        return builder.cancelListener;
    }

    public static DialogInterface.OnClickListener getCenterClick(DialogBuilder builder) {
        return builder.centerClick;
    }

    public static DialogInterface.OnClickListener getLeftClick(DialogBuilder builder) {
        return builder.leftClick;
    }

    public static DialogInterface.OnClickListener getRightClick(DialogBuilder builder) {
        return builder.rightClick;
    }

    /**
     * Applies showNum to the button views, so it must run after create() has found them. Case 0
     * changes nothing and keeps the layout's visibility; case 2 only hides the center button.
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
            // Width is 90% of the display width, truncated; a 1080-pixel-wide display gives 972.
            // Any exception here is printed and the dialog keeps its default width.
            lp.width = (int) ((double) context.getWindowManager().getDefaultDisplay().getWidth() * 0.9D);
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public DialogBuilder addCancelListener(DialogBuilder.CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public DialogBuilder addCenterClick(DialogInterface.OnClickListener centerClick) {
        this.centerClick = centerClick;
        return this;
    }

    public DialogBuilder addLeftClick(DialogInterface.OnClickListener leftClick) {
        this.leftClick = leftClick;
        return this;
    }

    public DialogBuilder addRightClick(DialogInterface.OnClickListener rightClick) {
        this.rightClick = rightClick;
        return this;
    }

    /**
     * Each call builds a fresh dialog and re-finds the views, and innerView is added to the new
     * layout, so it must not still be attached to a layout from an earlier call or Android refuses
     * to add it.
     */
    public Dialog create() {
        this.dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_util_out, null);
        LinearLayout customer = (LinearLayout) view.findViewById(R.id.ll_content_customer);
        // innerView must be set through setContentView before this, since a null child cannot be
        // added to a layout.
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
        // With a listener set, it receives the dialog and a which code (-1 left, -2 right, -3
        // center) and must dismiss the dialog itself if that is wanted; only without a listener
        // does the tap dismiss it.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (getLeftClick(DialogBuilder.this) != null) {
                    getLeftClick(DialogBuilder.this).onClick(DialogBuilder.this.dialog, -1);
                } else {
                    DialogBuilder.this.dialog.dismiss();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (getRightClick(DialogBuilder.this) != null) {
                    getRightClick(DialogBuilder.this).onClick(DialogBuilder.this.dialog, -2);
                } else {
                    DialogBuilder.this.dialog.dismiss();
                }
            }
        });
        center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (getCenterClick(DialogBuilder.this) != null) {
                    getCenterClick(DialogBuilder.this).onClick(DialogBuilder.this.dialog, -3);
                } else {
                    DialogBuilder.this.dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        // Runs on cancellation such as the back key or an outside tap, not on the dismiss() calls
        // made by the buttons above.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getCancelListener(DialogBuilder.this) != null) {
                    getCancelListener(DialogBuilder.this).onClick();
                }
            }
        });

        // The parent only exists after setContentView; clearing its background leaves only the
        // inflated layout's own background visible, and any exception is printed and ignored.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cast needs the builder's context to be an Activity, and it sits outside any try
        // block, so another Context type fails here.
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

    public DialogBuilder setCenterText(String cText) {
        this.cText = cText;
        return this;
    }

    public DialogBuilder setContentView(View innerView) {
        this.innerView = innerView;
        return this;
    }

    public DialogBuilder setLeftText(String lText) {
        this.lText = lText;
        return this;
    }

    public DialogBuilder setLineGone(int lineGone) {
        this.lineGone = lineGone;
        return this;
    }

    public DialogBuilder setRightText(String rText) {
        this.rText = rText;
        return this;
    }

    /**
     * Values outside 0 to 3 are ignored and the previous count stays; setShowNum(5) on a new
     * builder leaves 2.
     */
    public DialogBuilder setShowNum(int num) {
        if (num >= 0 && num <= 3) {
            this.showNum = num;
        }

        return this;
    }

    public DialogBuilder setTip(String mTip) {
        this.mTip = mTip;
        return this;
    }

    /**
     * Only reaches a dialog already built by create(); before that tip is null and the call does
     * nothing, and the resource is not kept for a later create().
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
