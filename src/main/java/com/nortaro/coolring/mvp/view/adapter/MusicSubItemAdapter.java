package com.nortaro.coolring.mvp.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class MusicSubItemAdapter extends CommonAdapter<MusicBean> {
    public static final int TYPE_DEFAULT = 0;

    public MusicSubItemAdapter() {
        super(R.layout.item_music);
    }

    @Override
    public final void convert(BaseViewHolder holder, MusicBean item) {
        holder.setText(R.id.tv_music_name, item.getMusicName());
        // Loads the item's cover URL as a rounded image.
        GlideUtils.loadRoundedImage2(getContext(), item.getImgUrl(),holder.findView(R.id.iv_cover));
        // Tapping anywhere on the row opens the player for this track.
        holder.getView(R.id.itemView).setOnClickListener(new MusicSubItemAdapter$1(this, item));

    }
}
