package com.nortaro.coolring.mvp.view.viewInterface.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * @Description: 最基础的View层Interface
 */
public interface IBaseView {

    /**
     * 获取上下文
     *
     */
    Context getSelfContext();

    /**
     * 获取activity
     *
     */
    AppCompatActivity getSelfActivity();

}
