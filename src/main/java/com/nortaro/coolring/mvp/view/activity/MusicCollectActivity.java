/*
 * Lists the user's collected music in a RecyclerView through SleepMusicListAdapter. The presenter
 * loads the list on every onResume and again when the refresh button is tapped, and it delivers
 * the result to refreshData. refreshData then chooses between the list, an empty view and a
 * no-network panel.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.databinding.ActivityMusicCollectBinding;
import com.nortaro.coolring.mvp.presenter.MusicCollectPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.SleepMusicListAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IMusicCollectView;

import java.util.List;

public class MusicCollectActivity extends MultipleActivity<MusicCollectPresenter<IMusicCollectView>, IMusicCollectView> implements IMusicCollectView{
    private ActivityMusicCollectBinding binding;

    @Override
    public final int getLayoutId(){
        return 0;
    }

    @Override
    public final View getTitleView(){
        return binding.includeTitle.llMyTitle;
    }


    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    private SleepMusicListAdapter adapter;
    @Override
    public final View createView(){
        binding = ActivityMusicCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.collection));
        adapter = new SleepMusicListAdapter(mActivity);
        binding.rvContent.setAdapter(adapter);
        // The refresh button inside the no-network panel is handled by this activity's onClick.
        binding.llNoNetwork.btRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==com.nortaro.coolring.R.id.bt_refresh){
            // Reloads the list, and the answer arrives later in refreshData.
            mPresenter.getCollectionMusicList();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading in onResume rather than once at creation means changes made on other screens
        // show up when the user returns.
        mPresenter.getCollectionMusicList();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MusicCollectPresenter<>(this);
    }

    @Override
    public final void loadArguments(Bundle arguments){

    }

    @Override
    public void refreshData(List<MusicBean> musicBeans,boolean networkState){
        // With a null or empty list, a true networkState shows the no-network panel with its
        // refresh button and hides the empty view. A false value does the reverse. A non-empty
        // list hides both panels.
        if (musicBeans==null || musicBeans.isEmpty()){
            if (networkState){
                binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }else {
                binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }else {
            binding.emptyView.setVisibility(View.GONE);
            binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
        }
        // The list goes to the adapter in every case, including null or empty, so the rows always
        // match the latest result.
        adapter.setList(musicBeans);
    }
}
