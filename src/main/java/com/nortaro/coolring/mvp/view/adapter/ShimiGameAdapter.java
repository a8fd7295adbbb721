/*
 * Binds each SMGameInfo to an item_shimi_game row. The background is loaded as an image with
 * corner radius 20, the name is shown with surrounding whitespace trimmed, and the title is the
 * detail text.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.tenmeter.smlibrary.entity.SMGameInfo;

public class ShimiGameAdapter extends CommonAdapter<SMGameInfo> {


    public ShimiGameAdapter() {
        super(R.layout.item_shimi_game);
    }

    @Override
    public final void convert(BaseViewHolder helper, SMGameInfo SMGameInfo) {
        GlideAppUtils.loadRoundedImage(getContext(),SMGameInfo.getBackground(),((ImageView)helper.getView(R.id.iv_photo)),20);
        helper.setText(R.id.tv_title,SMGameInfo.getGname().trim());
        helper.setText(R.id.tv_detail,SMGameInfo.getTitle());
    }
}
