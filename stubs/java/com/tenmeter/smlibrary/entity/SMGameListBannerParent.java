// Stand-in for the motion-game SDK's SMGameListBannerParent (SDK not served): one banner - an image or a video (type 99), the game it
// advertises and where a tap leads.
package com.tenmeter.smlibrary.entity;

import java.io.Serializable;

public class SMGameListBannerParent implements Serializable {
    private int id;
    private String bannerImage = "";
    private int bannerType;
    private String video = "";
    private String redirectUrl = "";
    private SMGameInfo game;

    public int getId() {
        return id;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public SMGameInfo getGame() {
        return game;
    }
}
