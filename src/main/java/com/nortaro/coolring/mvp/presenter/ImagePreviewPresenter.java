/*
 * Presenter for the image preview view; it passes the view to BaseBlueTooth and adds nothing.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ImagePreviewView;

public class ImagePreviewPresenter<T extends ImagePreviewView> extends BaseBlueTooth<T> {
    public ImagePreviewPresenter(T view) {
        super(view);
    }
}
