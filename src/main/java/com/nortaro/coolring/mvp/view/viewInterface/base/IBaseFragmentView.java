package com.nortaro.coolring.mvp.view.viewInterface.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * @Description: 最基础的View层Interface---Activity + ViewPager + Fragment
 */
public interface IBaseFragmentView {

    /**
     * 获取上下文
     *
     */
    Context getSelfContext();

    /**
     * 获取activity
     *
     */
    FragmentActivity getSelfActivity();

}
