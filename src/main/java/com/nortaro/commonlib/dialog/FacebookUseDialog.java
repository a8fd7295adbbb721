/*
 * Dialog showing a title, content text, a link, an agree button and an exit text. Tapping the link
 * passes R.string.privacy_url to an ACTION_VIEW intent. The constructor inflates the layout,
 * caches the views and wires up the link. Callers then set the texts and attach listeners to the
 * agree control (the "left" role) and the exit control (the "right" role).
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.widget.StateButton;

public class FacebookUseDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLink;
    private StateButton btAgree;
    private TextView tvExit;
    private View view;
    private SpanClickable clickable;


    public View getCustomView() {
        return view;
    }

    public FacebookUseDialog(Context context) {
        super(context);
        this.clickable = clickable;
        View v = LayoutInflater.from(getContext()).
                inflate(R.layout.layout_custom_dialog_v3, null);
        // requestWindowFeature has to come before setContentView, which is called further down.
        // The transparent window background lets the inflated layout's own shape show through.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvContent = (TextView) v.findViewById(R.id.tv_content);
        tvLink = (TextView) v.findViewById(R.id.tv_link);
        btAgree = (StateButton) v.findViewById(R.id.btn_agree);
        tvExit = (TextView) v.findViewById(R.id.tv_exit);
        setContentView(v);
        view = v;
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the context passed to the constructor, not the
                // dialog's own context.
                Uri uri = Uri.parse(context.getString(R.string.privacy_url));
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }


    /**
     * Does nothing. The left role belongs to the agree button, and this call leaves it visible.
     */
    public void hiddenLeftBtn(){
    }

    public TextView getRightTv() {
        return tvExit;
    }

    public void setContent(String content){
        tvContent.setText(content);
    }

    /**
     * The "left" listener goes to the agree button and the "right" one to the exit text, mirroring
     * the two-button API of the other dialogs.
     */
    public void setOnLeftBtnListener(View.OnClickListener listener){
        btAgree.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener){
        tvExit.setOnClickListener(listener);
    }

    /**
     * Only the title and content are applied. leftText and rightText are ignored, so the button
     * labels stay as set in the layout.
     */
    public void setText(String titleText, String contentText, String leftText, String rightText){
        tvTitle.setText(titleText);
        tvContent.setText(contentText);
    }
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleBg(int resId){
        if (tvTitle != null) {
            tvTitle.setBackgroundResource(resId);
        }
    }
    public interface SpanClickable {

        void OnSpanClickFir();
        void OnSpanClickSec();

    }
}
