package com.nortaro.coolring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One track of the sleep-music catalogue. It travels between screens as a Serializable under
 * "CURRENT_MUSIC". state is the collect flag: 0 not collected, 1 collected. A price of 0 is free.
 */
public class MusicBean implements Serializable {
    private int musicId;
    private String musicName;
    private String imgUrl;
    private String fileUrl;
    private int price;
    private int state;
    private List<String> subiectList;
    /**
     * Every track comes from the server, so it is online unless a caller says otherwise.
     */
    public boolean isOnlineMusic = true;

    public int getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    public List<String> getSubiectList() {
        return subiectList;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubiectList(List<String> subiectList) {
        this.subiectList = subiectList;
    }
}
