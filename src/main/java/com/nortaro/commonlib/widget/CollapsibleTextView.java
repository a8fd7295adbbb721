/*
 * Shows text that collapses to a set number of lines, ending with "...  " plus a tip label and
 * ">", and expands to the full text when tapped. setText stores the text and arms a rewrite. The
 * rewrite runs in onLayout, after the inner TextView has a layout, so line ends can be measured.
 * Taps on either span go through onToggleClick to flagSetting, which picks the expanded or
 * collapsed state from the current line count and requests another layout.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nortaro.commonlib.R;

public class CollapsibleTextView extends LinearLayout {
    private TextView mCollapsibleTextView;
    /**
     * setText replaces both default colors with its color resources; textColorSpan colors the body
     * and expandAndHideColorSpan the tip.
     */
    private ForegroundColorSpan expandAndHideColorSpan = new ForegroundColorSpan(Color.parseColor("#3b76ec"));
    private ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
    private String text;//不带提示文字的文本
    private String tipStr;//提示文字;
    /**
     * Compared with a line end to decide whether the text fits.
     */
    private int length;//不带提示文字的文本长度
    private int maxLines = 1;//最大行数，必须大于等于1
    private boolean rewritePending;
    /**
     * Set by flagSetting; when true, onLayout shows the full text.
     */
    private boolean expanded;
    /**
     * rewritePending arms one rewrite on the next layout, and hasTruncated records that a rewrite has happened.
     */
    private boolean hasTruncated;//处理重复获取CollapsibleTextView的lineCount值

    /**
     * Click target for the tip label in collapsed text, with no underline; the private constructor
     * means only this class creates it.
     */
    public class ExpandAndHideListener extends ClickableSpan implements View.OnClickListener {
        private ExpandAndHideListener() {}

        @Override
        public void onClick(@NonNull View view) {
            onToggleClick(CollapsibleTextView.this);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }


    /**
     * Covers the whole expanded text, so a tap anywhere collapses it.
     */
    public class TextListener extends ClickableSpan implements View.OnClickListener{
        private TextListener() {}

        @Override
        public void onClick(@NonNull View view) {
            onToggleClick(CollapsibleTextView.this);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }


    /**
     * Inflates the layout through the two-argument constructor, which sets mCollapsibleTextView
     * for setText and onLayout.
     */
    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view; it must contain a TextView with id
        // mCollapsibleTextView.
        View collapsibleTextView = inflate(context, R.layout.layout_collapsible_textview, this);
        mCollapsibleTextView = collapsibleTextView.findViewById(R.id.mCollapsibleTextView);
        // LinkMovementMethod lets ClickableSpans in the text receive taps.
        mCollapsibleTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 设置可折叠的文本
     *
     * @param text
     *
     * @param maxLines     最大行数，必须大于等于1
     * @param textColor    文本颜色
     * @param expandColor  "展开"、"隐藏"的文字颜色
     * @param tipStr       "展开"或者"隐藏"
     */
    public void setText(String text, int maxLines, @ColorRes int textColor, @ColorRes int expandColor, String tipStr) {
        this.text = text;
        this.tipStr = tipStr;
        this.maxLines = Math.max(maxLines, 1);
        // text must be non-null, since its length is read here.
        this.length = text.length();
        rewritePending = true;
        // Before the first truncation, the line limit is applied here; after that, onLayout
        // applies it in the collapsed state.
        if (!hasTruncated){
            mCollapsibleTextView.setMaxLines(maxLines);
        }
        mCollapsibleTextView.setText(text);
        textColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), textColor));
        expandAndHideColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), expandColor));
        //通知requestLayout()使CollapsibleTextView重新执行onLayout
        requestLayout();
    }


    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Ordinary layout passes leave the text alone; the flag is cleared before setText, which
        // can request another layout.
        if (!rewritePending) {
            return;
        }
        rewritePending = false;
        if (expanded) {
            // Lifts the line limit and makes the whole text one clickable span through end 0.
            mCollapsibleTextView.setMaxLines(Integer.MAX_VALUE);
            mCollapsibleTextView.setText(getClickableSpan(0, text));
            return;
        }
        mCollapsibleTextView.setMaxLines(maxLines);
        // The layout exists because super.onLayout has just laid out the child.
        Layout layout = mCollapsibleTextView.getLayout();
        // With maxLines 2 and 30 characters, this returns if there is one line, or if line index 1
        // ends at 30 or later.
        if (layout.getLineCount() < maxLines || layout.getLineEnd(maxLines - 1) >= length) {
            return;
        }
        int end = layout.getLineEnd(maxLines - 1);//获取对应的行数的下一行偏移坐标，相当与此行的首地址+此行的字数总和
        // Drops 5 characters, the length of "...  ", so the lead-in starts at cut and tipStr
        // at cut + 5. cut is never below 0.
        int cut = Math.max(end - 5, 0);
        String s = text.substring(0, cut);
        String str = "...  " + tipStr + ">";
        s += str;
        SpannableString ss = getClickableSpan(cut + 5, s);
        mCollapsibleTextView.setText(ss);
        hasTruncated = true;
    }


    /**
     * 可点击的文本
     *
     * @param str
     *
     * @return
     */
    private SpannableString getClickableSpan(final int end, String str) {
        SpannableString spannableString = new SpannableString(str);
        // end 0 means the full expanded text; otherwise end is where tipStr begins.
        if (end == 0) {
            spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextListener(), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(textColorSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        // Span bounds past str.length() make setSpan throw. str is end + tipStr length + 1 long,
        // so the other branch's end + 8 needs a tipStr of at least 7 characters.
        if (mCollapsibleTextView.getMaxLines() == maxLines) {
            spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, end-5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(textColorSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(1.0f), end-5, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(expandAndHideColorSpan, end, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ExpandAndHideListener(), end, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, end + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(textColorSpan, 0, end-5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(1.0f), end, end + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(expandAndHideColorSpan, end-5, end + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 处理点击事件
     *
     * @param ctv
     */
    public static void onToggleClick(CollapsibleTextView ctv) {
        // Shared entry point for both span listeners.
        ctv.flagSetting();
    }

    /**
     * A rewrite is requested only once a first truncation exists. rewritePending is set either way, so the
     * next layout rewrites.
     */
    private void flagSetting() {
        rewritePending = true;
        if(hasTruncated) {
            // More lines than maxLines means the full text is showing, so the next layout
            // collapses it; otherwise it expands.
            if (mCollapsibleTextView.getLineCount() > maxLines) {
                expanded = false;
            } else {
                expanded = true;
            }
            requestLayout();
        }
    }
}
