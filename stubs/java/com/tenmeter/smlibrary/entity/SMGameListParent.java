// Stand-in for the motion-game SDK's SMGameListParent (SDK not served): the games under one tag.
package com.tenmeter.smlibrary.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SMGameListParent implements Serializable {
    private String tagName = "";
    private List<SMGameInfo> gameList = new ArrayList<>();

    public String getTagName() {
        return tagName;
    }

    public List<SMGameInfo> getGameList() {
        return gameList;
    }
}
