/*
 * Life fragment callbacks for device function control, gesture options, the Bluetooth name, night
 * mode and a counter.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

/**
 * @Description: Life页面的View层Interface
 */
public interface ILifeView extends IBaseFragmentView {
    void fixView();

    /**
     * 功能控制
     */
    void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL info);

    /**
     * The gesture option arrives as a raw int.
     */
    void gestureOptions(int info);

    void changeBleName();

    /**
     * Night mode and the counter each take a bare int that this contract leaves uninterpreted.
     */
    void handNightModeSwitch(int r);

    void showCounter(int r);
}
