/*
 * Shows tag-based sleep music and switches the screen between a list, an empty message and a
 * no-network panel. createView inflates the binding. initView then attaches the adapter, wires the
 * click handlers and asks the presenter for the tag music list. The presenter answers through
 * refreshData, which decides which of the three views is visible. Tapping the header label or a
 * row's label opens SleepingMusicActivity with an empty Bundle, and the refresh button repeats the
 * presenter request.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.databinding.FragmentSleepMusicBinding;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.SleepMusicPresenter;
import com.nortaro.coolring.mvp.view.activity.SleepingMusicActivity;
import com.nortaro.coolring.mvp.view.adapter.SleepMusicContentAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepMusicView;

import java.util.List;

public class SleepMusicFragment extends MultipleFragment<SleepMusicPresenter<ISleepMusicView>, ISleepMusicView> implements ISleepMusicView, OnItemClickListener,View.OnClickListener {


    /**
     * Created in initRecyclerView; refreshData fills it, so results must not arrive before
     * initView has run.
     */
    private SleepMusicContentAdapter adapter;
    /**
     * Set in createView and dereferenced by every other method that touches the layout, so
     * createView has to run first.
     */
    private FragmentSleepMusicBinding musicBinding;

    private void initRecyclerView() {
        adapter = new SleepMusicContentAdapter(mActivity);
        musicBinding.rvContent.setAdapter(adapter);
        musicBinding.rvContent.setNestedScrollingEnabled(true);
        // Only taps on a row's ll_label child reach the listener below; the position is ignored,
        // so every row opens the same screen.
        adapter.addChildClickViewIds(R.id.ll_label);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                openActivity(SleepingMusicActivity.class, bundle);
            }
        });
        // Issued after the adapter is attached, so the list delivered to refreshData always has an
        // adapter to fill.
        mPresenter.findTagMusicList();
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        return new SleepMusicPresenter<>(this);
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        musicBinding.llLabel.setOnClickListener(this);
        musicBinding.llNoNetwork.btRefresh.setOnClickListener(this);
        // In right-to-left layouts the arrow is replaced by a mirrored icon; otherwise the image
        // from the layout stays.
        if (FontUtil.isRtl(mContext)) {
            musicBinding.ivRight.setImageResource(com.nortaro.commonlib.R.mipmap.icon_jt_rtl_right);
        }
    }

    @Override
    public final View createView() {
        musicBinding = FragmentSleepMusicBinding.inflate(getLayoutInflater());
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
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_label) {
            Bundle bundle = new Bundle();
            openActivity(SleepingMusicActivity.class, bundle);
        } else if (id == R.id.bt_refresh) {
            // Repeats the initial request; a successful answer reaches refreshData, which hides
            // the no-network panel and shows the list again.
            mPresenter.findTagMusicList();
        }


    }

    @Override
    public void refreshData(List<MusicBean> list, boolean isNoNetworState) {
        // A null list means nothing usable came back, and the flag picks the placeholder. Any
        // non-null list, even an empty one, takes the else branch: an empty list leaves the
        // recycler visible with zero rows and both placeholders hidden.
        if (list == null) {
            //是否是因为无网络
            if (isNoNetworState) {
                musicBinding.rvContent.setVisibility(View.GONE);
                musicBinding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
            } else {
                musicBinding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
                musicBinding.tvEmptyView.setVisibility(View.VISIBLE);
                musicBinding.rvContent.setVisibility(View.GONE);
            }
        } else {
            musicBinding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
            musicBinding.tvEmptyView.setVisibility(View.GONE);
            musicBinding.rvContent.setVisibility(View.VISIBLE);
            adapter.setList(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
