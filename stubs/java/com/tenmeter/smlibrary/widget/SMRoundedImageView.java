// Stand-in for the motion-game SDK's SMRoundedImageView (SDK not served): an image view clipped to rounded corners.
package com.tenmeter.smlibrary.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class SMRoundedImageView extends AppCompatImageView {
    private float cornerRadius;

    public SMRoundedImageView(Context context) {
        this(context, null);
    }

    public SMRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SMRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
        invalidateOutline();
    }
}
