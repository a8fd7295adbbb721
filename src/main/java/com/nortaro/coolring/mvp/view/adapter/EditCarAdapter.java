/*
 * Shows the home cards being edited as a draggable list. Each row's title comes from its
 * itemDataType, and tapping a row's icon hands that row's bean to the registered OnDelClick. Drag
 * support comes from implementing the adapter library's DraggableModule.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.HomeItemBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class EditCarAdapter extends CommonAdapter<HomeItemBean> implements DraggableModule {
    private OnDelClick delClick;

    public EditCarAdapter() {
        super(R.layout.item_edithomecard);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeItemBean bean) {
        // Types 1 to 9 each map to a title string. Any other type sets no text, so a recycled
        // holder keeps its earlier title.
        switch (bean.getItemDataType()) {
            case 1://心率
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.heart_rate);
                break;
            case 2://血氧
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.blood_oxygen);
                break;
            case 3://心率变异
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.heart_rate_v);
                break;
            case 4://压力
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.pressure);
                break;
            case 5://心理状态
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.mental_state);
                break;
            case 6://月经周期
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.menstrual_cycle);
                break;
            case 7://温度
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.temperature_v2);
                break;
            case 8://血压
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.bp);
                break;
            case 9://血糖
                holder.setText(R.id.tv_title, com.nortaro.commonlib.R.string.blood_sugar);
                break;

            default:
                break;
        }
        // A new listener is attached on every bind and captures the bean bound at that moment. The
        // callback is read at click time, so a setDelClick made after binding still takes effect.
        // The click does nothing when no callback is set.
        holder.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDelClick(EditCarAdapter.this) != null) {
                    getDelClick(EditCarAdapter.this).onDel(bean);
                }
            }
        });

    }

    /**
     * A static accessor that reads the callback field of the given adapter.
     */
    public static OnDelClick getDelClick(EditCarAdapter adapter) {
        return adapter.delClick;
    }

    public void setDelClick(OnDelClick delClick) {
        this.delClick = delClick;
    }

    /**
     * Reports the bean whose delete icon was tapped. The adapter itself does not remove the item
     * from its list.
     */
    public interface OnDelClick {
        void onDel(HomeItemBean bean);
    }
}
