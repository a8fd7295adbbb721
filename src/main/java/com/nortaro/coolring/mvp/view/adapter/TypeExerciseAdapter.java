/*
 * Binds a list of sport types, each showing its name and icon, with the row background taken from
 * the type's iconBlack drawable.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class TypeExerciseAdapter extends CommonAdapter<SportType> {

    private Context mContext;


    public TypeExerciseAdapter(Context context) {
        super(R.layout.item_tpye_exercise);
        this.mContext = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, SportType item) {

        helper.setText(R.id.tv_sportName, item.name);
        helper.setImageResource(R.id.iv_logo, item.icon);
        helper.setBackgroundResource(R.id.rl_content_view, item.iconBlack);

        // default_view is hidden at even positions (0, 2, ...) and shown at odd ones.
        helper.setGone(R.id.default_view, getItemPosition(item) % 2 == 0);

    }

}
