/*
 * Extends IBaseView with banner, game-list and payment-result callbacks built on the tenmeter
 * smlibrary entity types.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;

import java.util.List;
import java.util.Map;

public interface IShiMiGameView extends IBaseView {
    void showBanner(List<SMGameListBannerParent> bannerParentList);
    /**
     * Both overloads take a reference type, so a null argument is ambiguous and needs a cast to
     * pick one.
     */
    void showTypeGamesList(List<SMGameInfo> smGameInfoList);
    void showTypeGamesList(Map<String, List<SMGameInfo>> gameInfoMap);
    void onPayResult(int code, String status, String order);
}
