/*
 * Shows a title-less dialog with a transparent window background, built from one inflated layout
 * with a title, plain body text and two buttons. Callers set the buttons' listeners and the texts
 * before showing it.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.R;

/**
 * 自定义的对话框布局
 **/
public class VipAgreementDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvRightBtn;
    private TextView tvLeftBtn;
    private View dividerLine;
    private LinearLayout ll_content;
    private View view;

    public VipAgreementDialog(@NonNull Context context) {
        // Theme 0 makes Dialog use the context's default dialog theme.
        this(context,0);
    }

    public VipAgreementDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        initView(context);
    }

    private void initView(Context mContext) {
        View view = View.inflate(mContext, R.layout.bottom_vip_agreement_layout, null);

        // Has to come before setContentView below, because Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvLeftBtn = view.findViewById(R.id.tv_left_btn);
        tvRightBtn = view.findViewById(R.id.tv_right_btn);
        ll_content = view.findViewById(R.id.ll_content);
        dividerLine = view.findViewById(R.id.divider_line);

        setContentView(view);
    }


    /**
     * 设置左侧按钮事件监听
     */
    public void setOnLeftBtnListener(View.OnClickListener listener) {
        // Replaces any earlier listener on the left button.
        tvLeftBtn.setOnClickListener(listener);
    }

    /**
     * 设置右侧按钮事件监听
     */
    public void setOnRightBtnListener(View.OnClickListener listener) {
        tvRightBtn.setOnClickListener(listener);
    }

    /**
     * 设置标题、内容和按钮文本
     */
    public void setText(String title, String cont, String left, String right) {
        // An empty or null title hides the title view. Unlike UserPrivacyDialog, the body is set
        // as plain text with no link parsing, so % and $ stay as typed.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(cont);
        tvLeftBtn.setText(left);
        tvRightBtn.setText(right);
    }

}
