// Stand-in for the motion-game SDK's IGameListBannerCallback (SDK not served): answer to a request for the catalogue's banners.
package com.tenmeter.smlibrary.listener;

import com.tenmeter.smlibrary.entity.SMGameListBannerParent;

import java.util.List;

public interface IGameListBannerCallback {
    void onError(String error);

    void onSuccessFul(List<SMGameListBannerParent> result);
}
