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
 * Shows the AI analysis of the recovery data: the focus as title and the suggestion as a
 * scrollable text (nsv_content), with one or two buttons.
 */
public class AIAnalyzeDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;

    public AIAnalyzeDialog(Context context) {
        this(context, R.layout.layout_ai_analyze_dialog);
    }

    /** The same dialog on another layout with these four views. */
    protected AIAnalyzeDialog(Context context, int layoutId) {
        super(context);
        View v = LayoutInflater.from(getContext()).inflate(layoutId, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvLeftBtn = v.findViewById(R.id.tv_left_btn);
        tvRightBtn = v.findViewById(R.id.tv_right_btn);
        setContentView(v);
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

    /**
     * An empty focus (title) hides the title row.
     */
    public void setText(String titleText, String contentText, String leftText, String rightText) {
        tvTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        tvTitle.setText(titleText);
        tvContent.setText(contentText);
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
    }
}
