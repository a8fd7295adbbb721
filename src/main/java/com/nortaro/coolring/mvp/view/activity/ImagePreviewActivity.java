/*
 * Shows one image: readArguments takes the IMAGEURL string from the launch bundle, createView
 * inflates the binding, and initViews has GlideUtils load that URL into the photo view. imageUrl
 * must be set and the binding inflated before initViews runs, or the load gets a null URL or
 * throws.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.coolring.databinding.ActivityImagepreviewBinding;
import com.nortaro.coolring.mvp.presenter.ImagePreviewPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ImagePreviewView;

/**
 * 图片预览
 */
public class ImagePreviewActivity extends MultipleActivity<ImagePreviewPresenter<ImagePreviewView>, ImagePreviewView> implements ImagePreviewView {
    /**
     * Filled only in readArguments; stays null if that never runs.
     */
    private String imageUrl;
    private ActivityImagepreviewBinding binding;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ImagePreviewPresenter<>(this);
    }

    @Override
    public final void readArguments(Bundle bundle) {
        // If the key is absent, getString yields null, and initViews passes that null to the
        // loader.
        imageUrl = bundle.getString("IMAGEURL");
    }

    @Override
    public final View getTitleView() {
        // The title bar comes from the included title layout, so the binding must already exist.
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final View createView() {
        binding = ActivityImagepreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Loads asynchronously through the shared Glide helper, using the activity context kept by
        // the base class.
        GlideUtils.loadImage(context, imageUrl, binding.ivPhoto);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }
}
