package com.nortaro.commonlib.refreshlayout.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.nortaro.commonlib.R;

/**
 * Header of the home page: the classic header without the last-update line and with the
 * up/down arrow, since the page shows its own sync time.
 */
public class ClassicsHeader2 extends ClassicsHeader {

    public ClassicsHeader2(Context context) {
        this(context, null);
    }

    public ClassicsHeader2(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowView.setImageResource(R.mipmap.ic_pull_down_up);
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        lastUpdateText.setVisibility(GONE);
    }
}
