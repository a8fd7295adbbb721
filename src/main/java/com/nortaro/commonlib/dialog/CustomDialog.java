/*
 * A two-button dialog on layout_custom_dialog, built once in the constructor and then filled by
 * its callers. The constructor keeps references to the title, the text, both buttons and
 * ll_content, and it sets no click listener, so each button does only what its listener does,
 * closing the dialog included. Callers give all four texts through setText and can slot one layout
 * into ll_content. Call setText before setCustomView, because setCustomView decides at that moment
 * whether the text row stays visible.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * Two-button dialog with a title, a text and room (ll_content) for one custom view.
 */
public class CustomDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    private LinearLayout ll_content;

    public CustomDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog, null);
        // The window feature has to be requested before setContentView adds content; Android
        // throws if it is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background only the layout's own background is visible around
        // the views.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvLeftBtn = v.findViewById(R.id.tv_left_btn);
        tvRightBtn = v.findViewById(R.id.tv_right_btn);
        ll_content = v.findViewById(R.id.ll_content);
        setContentView(v);
    }

    /**
     * Inflates layoutId into ll_content, replacing what it held. An empty text view is hidden so
     * the custom view sits right under the title.
     */
    public void setCustomView(Context context, int layoutId) {
        // Inflating with a null root drops the layout_ attributes of layoutId's root view, so
        // ll_content gives it default LinearLayout params.
        View view = View.inflate(context, layoutId, null);
        ll_content.removeAllViews();
        ll_content.addView(view);
        // This reads the text as it is now, and setText never changes visibility, so a setText
        // with content made later leaves the row hidden.
        if (tvContent.getText().length() == 0) {
            tvContent.setVisibility(View.GONE);
        }
    }

    public void hiddenLeftBtn() {
        tvLeftBtn.setVisibility(View.GONE);
    }

    public void setOnLeftBtnListener(View.OnClickListener listener) {
        tvLeftBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener) {
        tvRightBtn.setOnClickListener(listener);
    }

    public void setText(String titleText, String contentText, String leftText, String rightText) {
        tvTitle.setText(titleText);
        tvContent.setText(contentText);
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
    }
}
