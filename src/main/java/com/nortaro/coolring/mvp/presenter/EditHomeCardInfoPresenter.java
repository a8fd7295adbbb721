/*
 * Presenter that ties an IEditHomeCardView to the Bluetooth base class; it declares two
 * HomeItemBean list fields but only forwards the view.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bean.HomeItemBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IEditHomeCardView;

import java.util.List;

public class EditHomeCardInfoPresenter<T extends IEditHomeCardView> extends BaseBlueTooth<T> {

    private List<HomeItemBean> saveHomeSortItems;
    private List<HomeItemBean> defaultHomeItems;

    public EditHomeCardInfoPresenter(T viewRef) {
        super(viewRef);
    }
}
