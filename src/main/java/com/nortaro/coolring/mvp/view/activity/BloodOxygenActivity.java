/*
 * Shows blood oxygen content as pages in a view pager under a transparent title bar. initView asks
 * the presenter to build the fragments. The presenter returns them through loadFragment, which
 * wraps them in an adapter and installs it on the pager.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityBloodOxygenBinding;
import com.nortaro.coolring.mvp.presenter.BloodOxygenPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BaseFragmentAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodOxygenView;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenActivity extends MultipleActivity<BloodOxygenPresenter<IBloodOxygenView>, IBloodOxygenView> implements IBloodOxygenView {

    private ActivityBloodOxygenBinding bloodOxygenBinding;
    /**
     * Replaced wholesale by the presenter's list in loadFragment; the initial empty list is never
     * shown.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public final BasePresenter createPresenter() {
        return new BloodOxygenPresenter<IBloodOxygenView>(this);
    }

    @Override
    public final View getTitleLayout() {
        return bloodOxygenBinding.llBoRoot;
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
        bloodOxygenBinding = ActivityBloodOxygenBinding.inflate(getLayoutInflater());
        return bloodOxygenBinding.getRoot();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText(WordUtil.getString(R.string.blood_oxygen));
        setTitleBarColor(R.color.transparent);
        // The pager stays empty until the presenter calls loadFragment.
        presenter.initFragment();
    }

    @Override
    public void loadFragment(List<Fragment> listFragment) {
        this.fragmentList = listFragment;
        // A null or empty list returns early, leaving the pager with no adapter.
        if (fragmentList == null || fragmentList.size() <= 0) return;
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // The offscreen limit equals the page count, so every page stays alive. With 3 fragments
        // the limit is 3, and swiping never recreates a page.
        bloodOxygenBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        bloodOxygenBinding.viewPager.setAdapter(fragmentAdapter);
        // Always opens on the first page.
        bloodOxygenBinding.viewPager.setCurrentItem(0);
        // The pager does not save or restore its own state, so after recreation it starts again
        // from the freshly set adapter and page 0.
        bloodOxygenBinding.viewPager.setSaveEnabled(false);
    }
}
