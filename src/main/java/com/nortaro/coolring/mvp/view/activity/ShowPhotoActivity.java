/*
 * Shows a list of photos and opens a preview of the one tapped. initView creates the adapter, asks
 * the presenter to load photo data, and observes the model's imageViewLiveData, which delivers
 * each new list to the adapter. The tap listener passes the tapped photo's URL to
 * ImagePreviewActivity under "IMAGEURL".
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.ImageViewInfo;
import com.nortaro.coolring.databinding.ActivityShowphotoBinding;
import com.nortaro.coolring.mvp.model.ShowPhotoModel;
import com.nortaro.coolring.mvp.presenter.ShowPhotoPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.ShowPhotoAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IShowPhotoView;

import java.util.List;

public class ShowPhotoActivity extends MultipleActivity<ShowPhotoPresenter<IShowPhotoView>, IShowPhotoView> implements IShowPhotoView {
    private ActivityShowphotoBinding binding;
    private ShowPhotoAdapter showPhotoAdapter;

    @Override
    public final BasePresenter createPresenter() {
        return new ShowPhotoPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivityShowphotoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.photo));
        initRecyclerView();
        // Requested before the observer is attached; LiveData still hands its latest value to an
        // observer once it becomes active, so a result set in between is not lost.
        presenter.getPhotoData();
        showPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Bundle bundle = new Bundle();
                // The position i indexes the adapter's current list, so the URL is that of the
                // tapped photo.
                bundle.putString("IMAGEURL", getPhotoAdapter(ShowPhotoActivity.this).getItem(i).getUrl());
                readyGo(ImagePreviewActivity.class, bundle);
            }
        });
        ((ShowPhotoModel) presenter.showPhotoModel).imageViewLiveData.observe(this, new Observer<List<ImageViewInfo>>() {
            @Override
            public void onChanged(List<ImageViewInfo> imageViewInfos) {
                // Each emitted list replaces the adapter's contents. The observer is bound to this
                // activity's lifecycle, so it only receives values while the activity is started
                // and is removed on destroy.
                getPhotoAdapter(ShowPhotoActivity.this).setList(imageViewInfos);
            }
        });
    }

    private void initRecyclerView() {
        showPhotoAdapter = new ShowPhotoAdapter();
        // Declares that adapter changes don't alter the RecyclerView's own size, letting it skip a
        // full relayout on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(showPhotoAdapter);
    }

    /**
     * Static accessor the anonymous listeners use to reach this activity's adapter.
     */
    public static ShowPhotoAdapter getPhotoAdapter(ShowPhotoActivity activity) {
        return activity.showPhotoAdapter;
    }
}
