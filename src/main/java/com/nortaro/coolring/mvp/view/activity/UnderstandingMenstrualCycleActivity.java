/*
 * Shows a fixed explanation screen about the menstrual cycle. The layout is inflated with view
 * binding, the title is set to menstrual_cycle and the title bar background is made transparent.
 * The screen is built on HeartRatePresenter and IHeartRateView, and its loadFragment has an empty
 * body, so this class adds no fragments.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityUnderstandingMcycleBinding;
import com.nortaro.coolring.mvp.presenter.HeartRatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IHeartRateView;

import java.util.List;

public class UnderstandingMenstrualCycleActivity extends MultipleActivity<HeartRatePresenter<IHeartRateView>, IHeartRateView> implements IHeartRateView {

    private ActivityUnderstandingMcycleBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }

    /**
     * The top view is llHeartRoot from the binding, so createContentView must have assigned
     * binding first.
     */
    @Override
    public final View getTopView() {
        return binding.llHeartRoot;
    }


    /**
     * Returns 0; the content comes from createContentView instead of a layout id.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivityUnderstandingMcycleBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setTopTitle(WordUtil.getString(R.string.menstrual_cycle));
        // The title bar background is set to the transparent colour after the title has been set.
        setTopBackground(R.color.transparent);

    }

    /**
     * Required by IHeartRateView; the body is empty, so any fragment list passed in is ignored.
     */
    @Override
    public void loadFragment(List<Fragment> fragments) {

    }

}
