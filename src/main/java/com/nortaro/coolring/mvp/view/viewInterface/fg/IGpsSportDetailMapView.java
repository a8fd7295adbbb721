/*
 * Fragment contract for a GPS sport detail map, base accessors only.
 */
package com.nortaro.coolring.mvp.view.viewInterface.fg;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

public interface IGpsSportDetailMapView extends IBaseFragmentView {
}
