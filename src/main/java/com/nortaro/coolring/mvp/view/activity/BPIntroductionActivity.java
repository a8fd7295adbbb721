/*
 * Shows the blood pressure introduction layout under the bp title on a transparent title bar. It
 * reuses HeartRatePresenter and the IHeartRateView contract, but its loadFragment body is empty,
 * so no fragment list changes this screen.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityBpIntroductionBinding;
import com.nortaro.coolring.mvp.presenter.HeartRatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.List;

public class BPIntroductionActivity extends MultipleActivity<HeartRatePresenter<IHeartRateView>, IHeartRateView>
        implements IHeartRateView {


    private ActivityBpIntroductionBinding binding;


    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public final View inflateView() {
        // binding must be set here before getTitleView and initData read views from it.
        binding = ActivityBpIntroductionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        // The layout's root, llHeartRoot, is used as the title view, not a separate title layout.
        return binding.llHeartRoot;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitleText(WordUtil.getString(R.string.bp));
        // Sets the title bar to the transparent colour.
        setTitleBarColor(R.color.transparent);

    }



    /**
     * The body is empty, so any fragment list passed in is ignored.
     */
    @Override
    public void loadFragment(List<Fragment> list) {

    }
}
