package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

/**
 * @Description: 版本信息的View层Interface
 */
public interface IVersionInfoView extends IBaseView {
    /**
     * 设置检查是否有新版本app的检测结果
     *
     * @param data
     */
    void checkAppVersionInfo(AppInfoBean data);
}
