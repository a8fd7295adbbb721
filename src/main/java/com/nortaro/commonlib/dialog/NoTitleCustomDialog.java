/*
 * Two-button dialog whose title row collapses when no title is given, plus a container that can
 * swap in a custom body view. The constructor inflates the layout and caches its views, and every
 * setter relies on those cached references. DialogHelper.getNoTitleCustomDialog drives it through
 * hiddenLeftBtn and setText.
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

public class NoTitleCustomDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    private View view;
    private LinearLayout ll_content;

    private View dividerLine;

    public View getCustomView() {
        return view;
    }

    /**
     * Inflates with a null parent, so the root's layout params are not resolved against
     * ll_content. All existing children of ll_content, including any earlier custom view, are
     * removed first, so only one body view remains.
     */
    public void setCustomView(Context context, int id) {
        view = View.inflate(context, id, null);
        ll_content.removeAllViews();
        ll_content.addView(view);
    }


    /**
     * Same replacement using a ready-made view. The view must not already have a parent, or
     * addView throws IllegalStateException.
     */
    public void setCustomView(View view) {
        this.view = view;
        ll_content.removeAllViews();
        ll_content.addView(view);
    }

    public NoTitleCustomDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(getContext()).
                inflate(R.layout.layout_no_title_custom_dialog, null);
        // Must come before setContentView so the title bar is removed before the content is
        // installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvContent = (TextView) v.findViewById(R.id.tv_content);
        tvLeftBtn = (TextView) v.findViewById(R.id.tv_left_btn);
        tvRightBtn = (TextView) v.findViewById(R.id.tv_right_btn);
        ll_content = (LinearLayout) v.findViewById(R.id.ll_content);
        dividerLine = v.findViewById(R.id.divider_line);
        setContentView(v);

    }

    /**
     * GONE takes the button out of the layout instead of just hiding it.
     */
    public void hiddenLeftBtn(){
        tvLeftBtn.setVisibility(View.GONE);
    }

    public void goneLine() {
        // Hides the divider, for callers that hide a button and want no separator left.
        dividerLine.setVisibility(View.GONE);
    }

    public TextView getLeftTv() {
        return tvLeftBtn;
    }

    public TextView getRightTv() {
        return tvRightBtn;
    }

    public LinearLayout getLl_content() {
        return ll_content;
    }

    public void setContent(String content)
    {
        tvContent.setText(content);
    }

    public void setOnLeftBtnListener(View.OnClickListener listener){
        tvLeftBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener){
        tvRightBtn.setOnClickListener(listener);
    }

    /**
     * The title view is hidden when its text is null or empty. For example, setText("", msg, "",
     * ok) leaves only the content and the right button label visible. The content text is still
     * set even after a custom view has been added.
     */
    public void setText(String titleText, String contentText, String leftText, String rightText){
        tvTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        tvTitle.setText(titleText);
        tvContent.setText(contentText);
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
    }
    /**
     * Unlike setText, this leaves the title's visibility alone, so a title hidden by an earlier
     * empty setText stays hidden.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleBg(int resId){
        // Checks for null before setting the background, though the other setters use the cached
        // views without this check.
        if(tvTitle!=null){
            tvTitle.setBackgroundResource(resId);
        }
    }

}
