// Stand-in for the motion-game SDK's SMGameInfo (SDK not served): one game of the SDK's catalogue.
package com.tenmeter.smlibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SMGameInfo implements Parcelable, Serializable {
    private int gid;
    private String gname = "";
    private String title = "";
    private String details = "";
    private String background = "";
    /** Comma-separated image and video addresses shown on the game's page. */
    private String urls = "";
    private int gameType;

    public SMGameInfo() {
    }

    protected SMGameInfo(Parcel in) {
        gid = in.readInt();
        gname = in.readString();
        title = in.readString();
        details = in.readString();
        background = in.readString();
        urls = in.readString();
        gameType = in.readInt();
    }

    public static final Creator<SMGameInfo> CREATOR = new Creator<SMGameInfo>() {
        @Override
        public SMGameInfo createFromParcel(Parcel in) {
            return new SMGameInfo(in);
        }

        @Override
        public SMGameInfo[] newArray(int size) {
            return new SMGameInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gid);
        dest.writeString(gname);
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(background);
        dest.writeString(urls);
        dest.writeInt(gameType);
    }

    public int getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getBackground() {
        return background;
    }

    public String getUrls() {
        return urls;
    }

    public int getGameType() {
        return gameType;
    }
}
