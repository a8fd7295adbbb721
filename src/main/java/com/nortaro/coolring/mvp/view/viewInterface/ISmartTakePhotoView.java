/*
 * Adds doTakePhoto, which takes a boolean, and showImage, which receives an image path String.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface ISmartTakePhotoView extends IBaseView {
    void doTakePhoto(boolean doTakePhoto);
    void showImage(String path);
}
