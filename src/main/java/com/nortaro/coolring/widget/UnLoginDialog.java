/*
 * Dialog about 90 percent of the screen wide, with no title bar and a transparent window
 * background, showing a title with cancel and complete buttons. Each button forwards its click to
 * a listener supplied by the caller. getRightTv and setTitleBg let the caller restyle the dialog
 * after construction.
 */
package com.nortaro.coolring.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortaro.coolring.R;

public class UnLoginDialog extends Dialog {
    private TextView tvTitle, tvComplete;
    private SetOnCancelClickListener onCancelClickListener;
    private SetOnCompleteClickListener onCompleteClickListener;

    public UnLoginDialog(Activity context) {
        super(context);
        // Window features must be requested before setContentView, so this call comes first.
        this.requestWindowFeature(1);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.unlogin_dialog, null);
        setContentView(view);
        initView(view);
        setWindowAttributes(context);

    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvComplete = view.findViewById(R.id.tv_complete);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // Looked up by the same id as tvComplete, so both fields refer to one view.
        TextView tv_complete = view.findViewById(R.id.tv_complete);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setOnCancelClickListener must run
                // before the dialog can be tapped. The complete button has the same need with
                // setOnCompleteclickListener.
                onCancelClickListener.onCancelClickListener(v);
            }
        });

        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCompleteClickListener.onCompleteClickListener(v);
            }
        });

    }

    private void setWindowAttributes(@NonNull Activity activity) {
        try {
            final Window window = UnLoginDialog.this.getWindow();
            WindowManager.LayoutParams p = UnLoginDialog.this.getWindow().getAttributes();
            Display display = activity.getWindowManager().getDefaultDisplay();
            // On a 1080 px wide display this gives 972 px. An exception in this block is only
            // printed, leaving the default width.
            p.width = (int) (display.getWidth() * 0.9); // 改动的是Dialog框在屏幕中所占的宽度
            window.setAttributes(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the complete button so the caller can change its text or style.
     */
    public TextView getRightTv() {
        return tvComplete;
    }

    public void setOnCancelClickListener(SetOnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnCompleteclickListener(SetOnCompleteClickListener onCompleteClickListener) {
        this.onCompleteClickListener = onCompleteClickListener;
    }

    public interface SetOnCancelClickListener {
        void onCancelClickListener(View view);
    }

    public interface SetOnCompleteClickListener {
        void onCompleteClickListener(View view);
    }

    public void setTitleBg(int resid){
        // tvTitle is bound in the constructor, so it is null only when the layout has no tv_title
        // view.
        if (tvTitle != null){
            tvTitle.setBackgroundResource(resid);
        }
    }
}
