/*
 * Plain serializable record linking a sport type number to its icon, background, name resource and
 * color. All fields are public and mutable.
 */
package com.nortaro.commonlib.bean;

import java.io.Serializable;

/**
 * 运动类型：图标、卡片背景、类型编号、名称与主题色
 */
public class SportType implements Serializable {

    //图标资源
    public int icon;
    //卡片背景资源
    public int iconBlack;
    //运动类型编号（与设备 / 服务端一致，如 5 户外跑步）
    public int type;
    //名称字符串资源
    public int name;
    //主题色（颜色值）
    public int color;

    /**
     * Every argument is an int, so swapping two of them still compiles.
     */
    public SportType(int icon, int iconBlack, int type, int name, int color) {
        this.icon = icon;
        this.iconBlack = iconBlack;
        this.type = type;
        this.name = name;
        this.color = color;
    }
}
