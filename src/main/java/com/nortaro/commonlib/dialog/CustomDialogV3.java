/*
 * Shows an agreement text from layout_custom_dialog_v3 with an agree button and an exit text, and
 * both of them only close the dialog. While the dialog is built, the layout's own content text is
 * scanned for two 《...》 parts, which become tappable links. Their taps go to the SpanClickable
 * passed to the constructor. There is no setter for the text, so the links always come from the
 * layout.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.widget.StateButton;

/**
 * Agreement dialog on layout_custom_dialog_v3 whose content text holds two links. Text between
 * the first pair of 《》 calls OnSpanClickFir, text between the second pair OnSpanClickSec.
 */
public class CustomDialogV3 extends Dialog {

    private TextView tvContent;
    private StateButton btAgree;
    private TextView tvExit;
    /**
     * This may be null, and then link taps are ignored.
     */
    private final SpanClickable clickable;

    public CustomDialogV3(Context context, SpanClickable clickable) {
        super(context);
        this.clickable = clickable;
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog_v3, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvContent = v.findViewById(R.id.tv_content);
        btAgree = v.findViewById(R.id.btn_agree);
        tvExit = v.findViewById(R.id.tv_exit);
        setContentView(v);
        // This runs after the views are found, because it reads and rewrites the text of
        // tvContent.
        linkContent();
        // Both buttons close the dialog.
        btAgree.setOnClickListener(view -> dismiss());
        tvExit.setOnClickListener(view -> dismiss());
    }

    /**
     * Links the first two 《...》 parts of the layout's content text to the SpanClickable; without
     * two pairs the text stays plain.
     */
    private void linkContent() {
        String content = tvContent.getText().toString();
        int start = content.indexOf('《');
        // end points just past the closing 》, so the bracket is part of the link. With no 》,
        // indexOf gives -1 and end becomes 0, which the check below rejects. For example, "Read
        // 《Terms》 and 《Privacy》" gives the spans [5, 12) and [17, 26).
        int end = start < 0 ? -1 : content.indexOf('》', start) + 1;
        // The second search starts after the first link, so the first pair is never matched again.
        int secondStart = end <= 0 ? -1 : content.indexOf('《', end);
        int secondEnd = secondStart < 0 ? -1 : content.indexOf('》', secondStart) + 1;
        // If any bracket is missing, the text stays plain and no movement method is set.
        if (start < 0 || end <= 0 || secondStart < 0 || secondEnd <= 0) {
            return;
        }
        SpannableString ss = new SpannableString(content);
        // The boolean tells each span which of the two callbacks to call.
        ss.setSpan(new LinkSpan(true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new LinkSpan(false), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ss);
        // Without LinkMovementMethod the spans never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class LinkSpan extends ClickableSpan {
        private final boolean first;

        LinkSpan(boolean first) {
            this.first = first;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // With no SpanClickable, the tap is swallowed and does nothing.
            if (clickable == null) return;
            if (first) {
                clickable.OnSpanClickFir();
            } else {
                clickable.OnSpanClickSec();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the link colour and the underline; the underline is then turned off,
            // so only the colour marks the link.
            ds.setUnderlineText(false);
        }
    }

    public interface SpanClickable {

        void OnSpanClickFir();

        void OnSpanClickSec();
    }
}
