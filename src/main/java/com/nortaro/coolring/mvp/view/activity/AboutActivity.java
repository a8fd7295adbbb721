/*
 * Shows the About screen. createContentView inflates ActivityAboutBinding, and getLayoutId returns
 * 0. initView then sets the title and a version label formatted from a fixed version string.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityAboutBinding;
import com.nortaro.coolring.mvp.presenter.AboutPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAboutView;

public class AboutActivity extends MultipleActivity<AboutPresenter<IAboutView>, IAboutView> implements IAboutView {

    private ActivityAboutBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new AboutPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.llRoot;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        // getTitleView and initView both dereference binding, so this must have run before either
        // is called.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.about));
        // The version text is a literal inserted into the app_new_version_code format string, not
        // read from the package.
        binding.tvVersion.setText(String.format(WordUtil.getString(R.string.app_new_version_code), "10.5.7.2"));
    }
}
