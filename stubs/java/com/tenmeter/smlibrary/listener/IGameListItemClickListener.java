// Stand-in for the motion-game SDK's IGameListItemClickListener (SDK not served): a game was picked in the SDK's game list.
package com.tenmeter.smlibrary.listener;

import android.app.Activity;

import com.tenmeter.smlibrary.entity.SMGameInfo;

public interface IGameListItemClickListener {
    void gameItemClick(Activity context, SMGameInfo gameInfo);
}
