/*
 * A three-bar signal indicator built from an inflated layout. The constructor collects the three
 * bar views, and setLevel turns a raw value into a bar count, stores it in signLevel and enables
 * that many bars starting from the first.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class GPSSignLevelView extends LinearLayout {

    public final View level1View;
    public final View level2View;
    public final View level3View;
    public int signLevel;

    public GPSSignLevelView(Context context) {
        this(context, null);
    }

    public GPSSignLevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the final bar fields are assigned on every path.
     * The layout is inflated without a parent, which drops its root's layout parameters, so it is
     * added with explicit MATCH_PARENT ones.
     */
    public GPSSignLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_gps_sign_level, null);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        level1View = view.findViewById(R.id.level_1);
        level2View = view.findViewById(R.id.level_2);
        level3View = view.findViewById(R.id.level_3);
    }

    private void show(boolean level1, boolean level2, boolean level3){
        level1View.setEnabled(level1);
        level2View.setEnabled(level2);
        level3View.setEnabled(level3);
    }

    /**
     * Maps a raw value to the number of enabled bars:
     * negative gives 0, above 163 gives 1, above 48 gives 2, otherwise 3.
     *
     * @param level raw signal value
     */
    public void setLevel(int level) {
        if (level < 0) {
            signLevel = 0;
        } else if (level > 163) {
            signLevel = 1;
        } else if (level > 48) {
            signLevel =  2;
        } else {
            signLevel = 3;
        }
        // Example: 100 is not above 163 but is above 48, so signLevel is 2 and the first two bars
        // are enabled. Exactly 163 also gives 2 and exactly 48 gives 3, so lower raw values show
        // more bars.
        switch (signLevel) {
            case 0:
                show(false, false, false);
                break;
            case 1:
                show(true, false, false);
                break;
            case 2:
                show(true, true, false);
                break;
            case 3:
                show(true, true, true);
                break;

        }
    }
}
