/*
 * On a true value, requests AI analysis 20000 ms later through the application handler, unless the
 * fragment already marks an AI request.
 */
package com.nortaro.coolring.mvp.view.fragment;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.coolring.MyApplication;

class HomeFragment$13 implements Observer<Boolean> {
    public final HomeFragment fragment;

    public HomeFragment$13(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean bool) {
        // The request flag is checked only when the task is posted. The delayed runnable calls
        // invokeRequestAi without checking it again.
        if (bool.booleanValue() && !HomeFragment.isRequestAi(this.fragment)) {
            MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Lg.e_file_log("C_LOG", "AI 分析~2", "clog.log", true);
                    HomeFragment.invokeRequestAi(HomeFragment$13.this.fragment);
                }
            }, 20000L);
        }
    }
}
