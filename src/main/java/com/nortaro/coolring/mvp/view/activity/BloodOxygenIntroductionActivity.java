/*
 * Displays a blood oxygen introduction under a transparent title bar. initView still calls the
 * presenter's initFragment, but loadFragment is empty. Any fragments the presenter delivers are
 * therefore discarded and the screen shows only its inflated layout.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityBloodOxygenIntroductionBinding;
import com.nortaro.coolring.mvp.presenter.BloodOxygenPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodOxygenView;

import java.util.List;

public class BloodOxygenIntroductionActivity extends MultipleActivity<BloodOxygenPresenter<IBloodOxygenView>, IBloodOxygenView> implements IBloodOxygenView {

    private ActivityBloodOxygenIntroductionBinding bloodOxygenIntroductionBinding;

    @Override
    public final BasePresenter createPresenter() {
        return new BloodOxygenPresenter<IBloodOxygenView>(this);
    }

    @Override
    public final View getTitleLayout() {
        // The root layout doubles as the title container.
        return bloodOxygenIntroductionBinding.llHeartRoot;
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
        bloodOxygenIntroductionBinding = ActivityBloodOxygenIntroductionBinding.inflate(getLayoutInflater());
        return bloodOxygenIntroductionBinding.getRoot();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText(WordUtil.getString(R.string.blood_oxygen));
        setTitleBarColor(R.color.transparent);
        // The presenter runs, but its result lands in the empty loadFragment below.
        presenter.initFragment();
    }

    @Override
    public void loadFragment(List<Fragment> listFragment) {

    }
}
