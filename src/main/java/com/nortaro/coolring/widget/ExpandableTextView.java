/*
 * Shows a string cut to a set number of lines with a colored trailing label, or in full with a
 * clickable label that collapses it again. setExpandableText stores its inputs and posts
 * applyExpandableText to run after layout, and that method calls collapseText only when the text
 * needs more than the allowed lines. expandText lifts the limit and links a collapse label back to
 * collapseText.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class ExpandableTextView extends AppCompatTextView {

    private String fullText;
    private String endText;
    private int endColorID;
    /**
     * Line limit while collapsed; it defaults to 3 and is replaced by the maxLines argument of
     * setExpandableText.
     */
    private int MAX_LINES_COLLAPSED = 3;
    private boolean expanded = false;


    public ExpandableTextView(@NonNull Context context) {
        super(context);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void collapseText() {
        expanded = false;
        // This is the offset just past the last collapsed line. The cut drops five more characters
        // before " ... " and the label, so a line ending at offset 120 keeps characters 0 to 114.
        int endIndex = getLayout().getLineEnd(MAX_LINES_COLLAPSED - 1);
        String collapsedText = fullText.substring(0, endIndex - 5) + " ... " + endText;

        SpannableString spannableString = new SpannableString(collapsedText);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), endColorID));
                ds.setUnderlineText(false);
            }
        }, spannableString.length() - endText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(spannableString);
        // Without LinkMovementMethod a ClickableSpan receives no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void expandText() {
        expanded = true;
        String fullDisplayText = fullText  + " 收起";

        SpannableString spannableString = new SpannableString(fullDisplayText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                collapseText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Lifts the collapsed limit so the whole text and its label are laid out.
        setMaxLines(Integer.MAX_VALUE);
        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void applyExpandableText(String text) {
        setMaxLines(MAX_LINES_COLLAPSED);
        setText(text);

        if (getLineCount() > MAX_LINES_COLLAPSED) {
            collapseText();
        }
    }

    public void setExpandableText(String text, String endText, int endColorID,int maxLines) {
        this.fullText = text;
        this.endText = endText;
        this.endColorID = endColorID;
        this.MAX_LINES_COLLAPSED = maxLines;

        // Deferred with post because collapseText reads getLayout(), which is only available once
        // the view has been laid out.
        post(() -> this.applyExpandableText(text));
    }
}
