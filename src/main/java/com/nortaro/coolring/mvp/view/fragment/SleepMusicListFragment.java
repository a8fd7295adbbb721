/*
 * Shows the music entries for one tag type, as fetched by the presenter. initView reads the tag
 * type id from the fragment arguments, then initRecyclerView attaches the adapter and requests
 * that tag's list. The presenter returns the list through refreshData, which passes it straight to
 * the adapter. createView must run before initView, because both steps use the binding it
 * inflates.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.databinding.FragmentSleepMusicListBinding;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.SleepMusicListPresenter;
import com.nortaro.coolring.mvp.view.adapter.SleepMusicListAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepMusicListView;

import java.util.List;

public class SleepMusicListFragment extends MultipleFragment<SleepMusicListPresenter<ISleepMusicListView>, ISleepMusicListView> implements ISleepMusicListView, OnItemClickListener {


    private FragmentSleepMusicListBinding musicBinding;
    private SleepMusicListAdapter adapter;
    /**
     * Tag type passed to getMusicInfoByTypeList; it stays 0 when there are no arguments or the key
     * is absent, because getInt defaults to 0.
     */
    private int tagTypeId;

    private void initRecyclerView() {
        adapter = new SleepMusicListAdapter(mActivity);
        musicBinding.rvContent.setAdapter(adapter);

        // Uses tagTypeId, which is why initView reads the arguments before calling
        // initRecyclerView.
        mPresenter.getMusicInfoByTypeList(tagTypeId);
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        return new SleepMusicListPresenter<>(this);
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            tagTypeId = getArguments().getInt("tagTypeId");
        }
        initRecyclerView();

    }

    @Override
    public final View createView() {
        musicBinding = FragmentSleepMusicListBinding.inflate(getLayoutInflater());
        return musicBinding.getRoot();
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }


    @Override
    public void refreshData(List<MusicBean> list) {
        // Unlike the tag screen, there is no empty or no-network handling here; the adapter's
        // contents are replaced by the list as given.
        adapter.setList(list);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
