package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * Notice with a single confirm button (tv_ok_btn). An empty content hides its row, so a title
 * alone reads as a short message.
 */
public class CustomDialogV4 extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOkBtn;

    public CustomDialogV4(Context context) {
        super(context);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog_v4, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvOkBtn = v.findViewById(R.id.tv_ok_btn);
        setContentView(v);
        // Until a caller sets its own listener the button just closes the notice.
        tvOkBtn.setOnClickListener(view -> dismiss());
    }

    public void setOnBtnListener(View.OnClickListener listener) {
        tvOkBtn.setOnClickListener(listener);
    }

    public void setText(String titleText, String contentText) {
        tvTitle.setText(titleText);
        tvContent.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        tvContent.setText(contentText);
    }
}
