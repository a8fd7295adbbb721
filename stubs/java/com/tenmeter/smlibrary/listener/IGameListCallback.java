// Stand-in for the motion-game SDK's IGameListCallback (SDK not served): answer to a request for the game catalogue.
package com.tenmeter.smlibrary.listener;

import com.tenmeter.smlibrary.entity.SMGameInfo;

import java.util.List;

public interface IGameListCallback {
    void onError(String error);

    void onSuccessFul(List<SMGameInfo> result);
}
