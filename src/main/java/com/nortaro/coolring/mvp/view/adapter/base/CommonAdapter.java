/*
 * Base adapter built on BaseQuickAdapter with one item layout, where subclasses bind items of type
 * T. It adds a settable item click listener and a helper that gives the index of the last item.
 */
package com.nortaro.coolring.mvp.view.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.interfaces.OnAdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类
 *
 * @param <T> item数据结构
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Holds the listener passed to setOnMyItemClickListener and stays null until that method is
     * called.
     */
    public OnAdapterItemClickListener itemClickListener;


    public CommonAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public CommonAdapter(@LayoutRes int layoutResId) {
        // Starts with a new empty list so the adapter has a list to add to even when no data is
        // given.
        this(layoutResId, new ArrayList<>());
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 获取最后一条数据数组下标
     */
    public int getLastPosition() {
        // An empty list and a single-item list both give 0, so 0 alone does not tell them apart;
        // for example, size 3 gives 2 and size 1 gives 0.
        if (getData() != null && getData().size() > 0) {
            return getData().size() - 1;
        } else {
            return 0;
        }
    }


    /**
     * 设置item点击事件
     */
    public void setOnMyItemClickListener(OnAdapterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

}
