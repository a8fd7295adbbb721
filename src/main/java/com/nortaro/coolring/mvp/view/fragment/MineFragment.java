/*
 * A fragment whose overrides do nothing: createPresenter returns null, initView has no body, and
 * getSelfActivity and getSelfContext both return null. Code that uses these results must handle
 * null values.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.MinePresenter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IMineView;

/**
 * Bound through its generic parameters to MinePresenter and the IMineView interface it also
 * implements.
 */
public class MineFragment extends MultipleFragment<MinePresenter<IMineView>, IMineView> implements IMineView {
    @Override
    public final BaseFmPresenter createPresenter() {
        return null;
    }

    @Override
    public final void initView(Bundle bundle) {
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return null;
    }

    @Override
    public Context getSelfContext() {
        return null;
    }
}
