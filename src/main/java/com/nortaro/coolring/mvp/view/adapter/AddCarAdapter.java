/*
 * Shows home cards that can be added, each with an add icon and a title chosen from its item data
 * type, and passes a tap on the icon to a listener set through setAddClick. Rows are filled by
 * convert through the CommonAdapter base, and the class implements DraggableModule from the
 * adapter library.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.HomeItemBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class AddCarAdapter extends CommonAdapter<HomeItemBean> implements DraggableModule {

    /**
     * Listener for taps on the add icon; while it is null, taps do nothing.
     */
    private OnAddClick addClick;

    public AddCarAdapter() {
        super(R.layout.item_edithomecard);
    }

    /**
     * Every row gets the same add icon and hides the iv view, and the title follows
     * getItemDataType; for example, type 7 shows temperature_v2. A type outside 1 to 9 sets no
     * title, so a recycled view keeps the text it showed before.
     */
    @Override
    public final void convert(BaseViewHolder helper, HomeItemBean bean) {
        helper.setImageResource(R.id.iv_icon, com.nortaro.commonlib.R.mipmap.ic_home_card_add);
        helper.setVisible(R.id.iv, false);
        switch (bean.getItemDataType()) {
            case 1:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.heart_rate);
                break;
            case 2:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.blood_oxygen);
                break;
            case 3:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.heart_rate_v);
                break;
            case 4:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.pressure);
                break;
            case 7:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.temperature_v2);
                break;
            case 5:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.mental_state);
                break;
            case 8:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.bp);
                break;
            case 9:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.blood_sugar);
                break;
            case 6:
                helper.setText(R.id.tv_title, com.nortaro.commonlib.R.string.menstrual_cycle);
                break;
        }

        // The listener field is read when the tap happens rather than when the row is bound, so a
        // later setAddClick also applies to rows already on screen.
        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addClick != null) {
                    addClick.onAdd(bean);
                }
            }
        });
    }

    public void setAddClick(OnAddClick addClick) {
        this.addClick = addClick;
    }

    public interface OnAddClick {
        void onAdd(HomeItemBean bean);
    }
}
