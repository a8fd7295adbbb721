/*
 * Shows a score from 0 to 10 as a row of five images, each image covering two score points. The
 * constructor inflates view_sleep_score, attaches it and looks up the five ImageViews once.
 * setScore then only swaps their drawables, so it relies on findViews having already run. Each
 * slot gets one of three commonlib mipmaps: icon_xiaoreng1 when both of its points are reached,
 * icon_xiaoreng2 when only one is, and icon_xiaoreng3 when none is.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.nortaro.coolring.R;

/**
 * No score value is stored; what is on screen is whatever the last in-range setScore call drew,
 * and the images are the view's only state.
 */
public class SleepScoreView extends LinearLayout {


    /**
     * Slots in filling order: iv_reng1 fills first, for scores 1 and 2, and iv_reng5 fills last,
     * for scores 9 and 10.
     */
    private ImageView iv_reng1;
    private ImageView iv_reng2;
    private ImageView iv_reng3;
    private ImageView iv_reng4;
    private ImageView iv_reng5;

    public SleepScoreView(Context context) {
        this(context, null);
    }

    public SleepScoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with a null parent means the XML root's own layout_ attributes are not
        // applied; addView then gives the root default LinearLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sleep_score, null);
        addView(view);


        // This must run after addView, because findViewById searches only the children already
        // attached to this view.
        findViews();

    }

    /**
     * Each cast assumes the id names an ImageView in view_sleep_score; a missing id leaves its
     * field null, and setScore would then throw.
     */
    private void findViews() {
        iv_reng1 = (ImageView) findViewById(R.id.iv_reng1);
        iv_reng2 = (ImageView) findViewById(R.id.iv_reng2);
        iv_reng3 = (ImageView) findViewById(R.id.iv_reng3);
        iv_reng4 = (ImageView) findViewById(R.id.iv_reng4);
        iv_reng5 = (ImageView) findViewById(R.id.iv_reng5);
    }

    /**
     * Slot k (1 to 5) shows icon_xiaoreng1 when score >= 2k, icon_xiaoreng2 when score == 2k-1,
     * and icon_xiaoreng3 otherwise. Example: for score 7, slots 1 to 3 get icon_xiaoreng1 (7 >=
     * 6), slot 4 gets icon_xiaoreng2 (7 == 7) and slot 5 gets icon_xiaoreng3.
     */
    public void setScore(int score) {
        switch (score) {
            // Negative values and values above 10 land here and leave every image as it was.
            // Nothing is clamped, so 11 does not show as 10.
            default:
                break;
            // Zero puts icon_xiaoreng3 in all five slots, the same image every case uses for slots
            // above the score.
            case 0:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            // Odd scores put icon_xiaoreng2 in the slot that holds the leftover single point,
            // which for score 1 is slot 1.
            case 1:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng2);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            case 2:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            case 3:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng2);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            case 4:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            case 5:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng2);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            case 6:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            case 7:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng2);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            case 8:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng3);
                break;
            case 9:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng2);
                break;
            // Top of the range: every slot gets icon_xiaoreng1.
            case 10:
                iv_reng1.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng2.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng3.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng4.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                iv_reng5.setImageResource(com.nortaro.commonlib.R.mipmap.icon_xiaoreng1);
                break;
        }
    }
}
