/*
 * Binds each ImageViewInfo to a rounded, stretched photo. Entries with a video URL get the icon
 * overlay, and the view is tagged with the photo URL.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.ImageViewInfo;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.xuexiang.xui.widget.imageview.IconImageView;

public class ShowPhotoAdapter extends CommonAdapter<ImageViewInfo> {

    public ShowPhotoAdapter() {
        super(R.layout.item_showphoto);
    }

    @Override
    public final void convert(BaseViewHolder helper, ImageViewInfo userInfo) {

        ((IconImageView) helper.getView(R.id.iv)).setScaleType(ImageView.ScaleType.FIT_XY);
        ((IconImageView) helper.getView(R.id.iv)).setIsShowIcon(userInfo.getVideoUrl() != null);
        GlideUtils.loadRoundedImage(getContext(), userInfo.getUrl(), ((ImageView) helper.getView(R.id.iv)));
        helper.getView(R.id.iv).setTag(userInfo.getUrl());
    }
}
