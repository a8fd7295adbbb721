/*
 * Keeps all the behaviour of CalenderSelectorBlackView and overrides only layoutId(), so the same
 * navigator is built from the light layout. setButtonSrc then changes the images of the two arrow
 * buttons it finds by id in that layout.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

/**
 * Date navigator above the data charts: CalenderSelectorBlackView on the light layout, with
 * exchangeable arrow images.
 */
public class CalenderSelectorView extends CalenderSelectorBlackView {

    public CalenderSelectorView(@NonNull Context context) {
        super(context);
    }

    public CalenderSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CalenderSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CalenderSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int layoutId() {
        // This layout must hold ImageButtons with the ids ibt_calender_last and ibt_calender_next,
        // or setButtonSrc fails on a null or a cast.
        return R.layout.layout_calender_selector;
    }

    /**
     * Replaces the images of the previous and next arrows.
     */
    public void setButtonSrc(int lastResId, int nextResId) {
        ((ImageButton) findViewById(R.id.ibt_calender_last)).setImageResource(lastResId);
        ((ImageButton) findViewById(R.id.ibt_calender_next)).setImageResource(nextResId);
    }
}
