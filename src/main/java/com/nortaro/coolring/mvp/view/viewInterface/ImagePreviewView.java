/*
 * Marker view contract for image preview screens, adding nothing to IBaseView.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface ImagePreviewView extends IBaseView {
}
