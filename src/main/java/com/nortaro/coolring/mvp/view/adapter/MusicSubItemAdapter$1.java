package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.mvp.view.activity.MusicPlayerActivity;

class MusicSubItemAdapter$1 implements View.OnClickListener {
    public final MusicSubItemAdapter adapter;
    public final MusicBean music;

    public MusicSubItemAdapter$1(MusicSubItemAdapter adapter, MusicBean music) {
        this.adapter = adapter;
        this.music = music;
    }

    @Override
    public void onClick(View view) {
        int typeDefault = MusicSubItemAdapter.TYPE_DEFAULT;
        BaseQuickAdapter adapter = this.adapter;
        Context context = adapter.getContext();
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        // NEW_TASK is needed because the adapter context may not be an Activity, and Android
        // rejects startActivity from such a context without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The player must read the track under the same "CURRENT_MUSIC" key, and MusicBean must be
        // Serializable.
        bundle.putSerializable("CURRENT_MUSIC", music);
        intent.putExtras(bundle);
        adapter.getContext().startActivity(intent);
    }
}
