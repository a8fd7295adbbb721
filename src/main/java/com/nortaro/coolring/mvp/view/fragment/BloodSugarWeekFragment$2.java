package com.nortaro.coolring.mvp.view.fragment;

import android.view.View;

import com.nortaro.coolring.mvp.view.activity.BSIntroductionActivity;

class BloodSugarWeekFragment$2 implements View.OnClickListener {
    public final BloodSugarWeekFragment fragment;

    public BloodSugarWeekFragment$2(BloodSugarWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens BSIntroductionActivity when the rlUnderstandingHeart row registered in initView is
        // tapped.
        fragment.openActivity(BSIntroductionActivity.class);
    }
}
