// Stand-in for the motion-game SDK's IGameListForTypeCallback (SDK not served): answer to a request for the games grouped by tag.
package com.tenmeter.smlibrary.listener;

import com.tenmeter.smlibrary.entity.SMGameListParent;

import java.util.List;

public interface IGameListForTypeCallback {
    void onError(String error);

    void onSuccessFul(List<SMGameListParent> result);
}
