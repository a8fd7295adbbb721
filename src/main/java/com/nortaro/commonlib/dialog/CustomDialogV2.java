/*
 * Builds a two-button dialog from layout_custom_dialog_v2 with no window title and a transparent
 * window background. Callers fill in the texts with setText or setContent, attach button
 * listeners, and restyle the inner views through the getters. The dialog sets no click listeners
 * of its own, so a button neither acts nor closes the dialog until the caller gives it a listener.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * Two-button dialog on layout_custom_dialog_v2. Callers restyle it through the getters: button
 * texts and colours, the content colour and the margins of ll_content.
 */
public class CustomDialogV2 extends Dialog {

    /**
     * Each view is looked up once in the constructor, and every setter and getter works on that
     * same instance.
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    private LinearLayout ll_content;

    public CustomDialogV2(Context context) {
        super(context);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog_v2, null);
        // Must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent background, the default dialog frame does not show behind the layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvLeftBtn = v.findViewById(R.id.tv_left_btn);
        tvRightBtn = v.findViewById(R.id.tv_right_btn);
        ll_content = v.findViewById(R.id.ll_content);
        setContentView(v);
    }

    /**
     * The button is set to GONE, not INVISIBLE, so it takes no space, and nothing here shows it
     * again.
     */
    public void hiddenLeftBtn() {
        tvLeftBtn.setVisibility(View.GONE);
    }

    /**
     * The returned views are live: a change of colour, text or visibility shows at once, but a
     * later setText overwrites the texts.
     */
    public TextView getLeftTv() {
        return tvLeftBtn;
    }

    public TextView getRightTv() {
        return tvRightBtn;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Callers use this to change the margins around the content area.
     */
    public LinearLayout getLl_content() {
        return ll_content;
    }

    /**
     * Only the content text changes; the title visibility and the button texts stay as they are.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setOnLeftBtnListener(View.OnClickListener listener) {
        tvLeftBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener) {
        tvRightBtn.setOnClickListener(listener);
    }

    /**
     * A null or empty title collapses the title row.
     */
    public void setText(String titleText, String contentText, String leftText, String rightText) {
        // For example, setText(null, "Delete?", "No", "Yes") leaves only the content and the
        // buttons, and a later call with a non-empty title makes the row visible again.
        tvTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        tvTitle.setText(titleText);
        // The content and button texts are set as given, even when they are empty.
        tvContent.setText(contentText);
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
    }
}
