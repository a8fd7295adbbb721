/*
 * Shows a title-less dialog with a transparent window background, whose title, body text and two
 * buttons come from one inflated layout, and whose middle area can be swapped for a view the
 * caller supplies. The body text can carry two marked phrases that become tappable links. Each
 * link reports to a ClickableSpanListener: the first to clickAgreements, the second to
 * clickPrivacy. Callers construct the dialog, set texts and listeners through the setters, then
 * show it.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.R;

/**
 * 自定义的对话框布局
 **/
public class UserPrivacyDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvRightBtn;
    private TextView tvLeftBtn;
    private View dividerLine;
    private LinearLayout ll_content;
    private Context mContext;
    /**
     * Holds only the custom view; the constructor's inflated root goes into a local of the same
     * name, so getCustomView returns null until setCustomView runs.
     */
    private View view;

    public UserPrivacyDialog(Context context) {
        super(context);
        mContext = context;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog_v2, null);

        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added.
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
     * Both overloads empty ll_content first, so only the latest custom view is shown.
     */
    public void setCustomView(Context context, int viewId) {
        view = View.inflate(context, viewId, null);
        ll_content.removeAllViews();
        ll_content.addView(view);
    }

    public void setCustomView(View view) {
        this.view = view;
        ll_content.removeAllViews();
        ll_content.addView(view);
    }

    public View getCustomView() {
        return view;
    }

    public TextView getLeftTv() {
        return tvLeftBtn;
    }

    public TextView getRightTv() {
        return tvRightBtn;
    }

    public void goneLine() {
        dividerLine.setVisibility(View.GONE);
    }

    public void hiddenLeftBtn() {
        tvLeftBtn.setVisibility(View.GONE);
        // Only the right button remains, so its background is switched to shape_sure_bg_2conner.
        tvRightBtn.setBackgroundResource(R.drawable.shape_sure_bg_2conner);
    }

    public void setContent(String content) {
        // In the text, % opens a link phrase and $ closes it, and they are shown as 《 and 》;
        // content must not be null.
        content = content.replace("%", "《").replace("$", "》");
        SpannableString ss = new SpannableString(content);
        int start = content.indexOf("《", 0);
        // The +1 makes each end exclusive while still including the closing bracket. Example:
        // "Read %Terms$ and %Privacy$" becomes "Read 《Terms》 and 《Privacy》", which gives start 5,
        // end 12, secondStart 17 and secondEnd 26.
        int end = content.indexOf("》", start) + 1;
        int secondStart = content.indexOf("《", end);
        int secondEnd = content.indexOf("》", end) + 1;

        // Unless both pairs are complete, the text is shown plain and no links or movement method
        // are set; a missing closer makes end 0, through -1 + 1.
        if (start == -1 || end == 0 || secondStart == -1 || secondEnd <= secondStart) {
            tvContent.setText(ss);
        } else {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener is read at tap time, so setListener may be called after
                    // setContent.
                    if (getListener() != null) {
                        getListener().clickAgreements();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the underline that the base ClickableSpan adds and clears any shadow.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }

            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A fixed-colour foreground span covers the same range as the link.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#31FF45")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (getListener() != null) {
                        getListener().clickPrivacy();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#31FF45")), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(ss);
            // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
            // highlight hides the pressed background.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        }
    }

    private ClickableSpanListener listener;

    public interface ClickableSpanListener {
        void clickAgreements();

        void clickPrivacy();
    }

    public void setListener(ClickableSpanListener listener) {
        this.listener = listener;
    }

    private ClickableSpanListener getListener() {
        return listener;
    }

    /**
     * 设置左侧按钮事件监听
     */
    public void setOnLeftBtnListener(View.OnClickListener listener) {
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
        // An empty or null title hides the title view; cont goes through setContent, so its
        // markers become links.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        setContent(cont);
        tvLeftBtn.setText(left);
        tvRightBtn.setText(right);
    }

    /**
     * 设置提示框标题
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置标题背景
     *
     * @param drawableRes R.drawable.xxx
     */
    public void setTitleBg(int drawableRes) {
        // Guards against a null tvTitle, which can only happen if the layout has no tv_title view.
        if (tvTitle != null)
            tvTitle.setBackgroundResource(drawableRes);
    }

}
