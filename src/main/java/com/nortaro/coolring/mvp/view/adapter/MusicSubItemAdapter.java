/*
 * Lists music entries with their name and a rounded cover image loaded through GlideUtils. Tapping
 * a row starts MusicPlayerActivity and passes it the tapped MusicBean. Each bind attaches a new
 * listener that holds the adapter and the bean it was built for.
 */
package com.nortaro.coolring.mvp.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.mvp.view.activity.MusicPlayerActivity;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class MusicSubItemAdapter extends CommonAdapter<MusicBean> {
    public static final int TYPE_DEFAULT = 0;

    public MusicSubItemAdapter() {
        super(R.layout.item_music);
    }

    @Override
    public final void convert(BaseViewHolder holder, MusicBean item) {
        holder.setText(R.id.tv_music_name, item.getMusicName());
        GlideUtils.loadRoundedImage2(getContext(), item.getImgUrl(),holder.findView(R.id.iv_cover));
        holder.getView(R.id.itemView).setOnClickListener(new PlayClickListener(this, item));

    }

    private static class PlayClickListener implements View.OnClickListener {
        public final MusicSubItemAdapter adapter;
        public final MusicBean music;

        public PlayClickListener(MusicSubItemAdapter adapter, MusicBean music) {
            this.adapter = adapter;
            this.music = music;
        }

        @Override
        public void onClick(View view) {
            Context context = adapter.getContext();
            Intent intent = new Intent(context, MusicPlayerActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity, and the adapter's context may be of either kind.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The bean travels as a Serializable extra, and a receiver reading the "CURRENT_MUSIC"
            // key gets the tapped entry.
            bundle.putSerializable("CURRENT_MUSIC", music);
            intent.putExtras(bundle);
            adapter.getContext().startActivity(intent);
        }
    }
}
