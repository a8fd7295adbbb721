/*
 * Adds showCounter, which delivers a single int count to the implementer.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface ICounterView extends IBaseView {
    void showCounter(int counter);
}
