/*
 * Lists music entries as square covers half the device width, each with its track name. Tapping a
 * row starts MusicPlayerActivity with the bound MusicBean in the extras under "CURRENT_MUSIC".
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.commonlib.utils.MobileDataUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.mvp.view.activity.MusicPlayerActivity;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class SleepMusicListAdapter extends CommonAdapter<MusicBean> {
    public final static int DEFAULT_VALUE = 0;

    private FragmentActivity context;
    private int widthPixels;

    public SleepMusicListAdapter(FragmentActivity f) {
        super(R.layout.item_music_list);
        this.context = f;
        // Read once at construction; every bind sizes its cover from this value.
        widthPixels = MobileDataUtil.getDeviceWidth(f);
    }

    @Override
    public final void convert(BaseViewHolder helper, MusicBean bean) {
        helper.setText(R.id.tv_music_name, bean.getMusicName());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_cover).getLayoutParams();
        // The cover is forced square; on a 1080 px wide device both sides become 1080 / 2 = 540
        // px.
        layoutParams.height = layoutParams.width = widthPixels / 2;
        helper.getView(R.id.iv_cover).setLayoutParams(layoutParams);
        GlideUtils.loadRoundedImage2(getContext(), bean.getImgUrl(), ((ImageView) helper.findView(R.id.iv_cover)));
        // Set again on every bind, so a recycled row always opens the bean it is currently
        // showing.
        helper.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                Intent mainIntent = new Intent(context, MusicPlayerActivity.class);
                // NEW_TASK lets startActivity succeed even when the adapter's context is not an
                // Activity.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CURRENT_MUSIC", bean);
                mainIntent.putExtras(bundle);
                getContext().startActivity(mainIntent);
            }
        });
    }

}
