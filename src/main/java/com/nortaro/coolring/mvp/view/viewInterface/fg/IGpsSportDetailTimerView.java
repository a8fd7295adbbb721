/*
 * Fragment contract for a GPS sport detail timer, base accessors only.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

public interface IGpsSportDetailTimerView extends IBaseFragmentView {
}
