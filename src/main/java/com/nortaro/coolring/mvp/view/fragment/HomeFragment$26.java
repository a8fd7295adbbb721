/*
 * Click listener that dismisses the AIAnalyzeDialog it holds; the view passed to onClick is not
 * used.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.view.View;

import com.nortaro.commonlib.dialog.AIAnalyzeDialog;

class HomeFragment$26 implements View.OnClickListener {
    public final AIAnalyzeDialog dialog;

    public HomeFragment$26(AIAnalyzeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
