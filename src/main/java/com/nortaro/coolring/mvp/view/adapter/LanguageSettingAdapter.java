/*
 * Shows the language choices as plain strings, with a check mark on the one at checkPosition. The
 * starting position comes from the saved language index, and notifyItem moves the mark and redraws
 * every row.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class LanguageSettingAdapter extends CommonAdapter<String>  {

    private Context mContext;
    private int checkPosition;

    public LanguageSettingAdapter(Context context) {
        super(R.layout.item_language);
        mContext = context;
        // The saved language index is assumed to match the order of the strings given to the
        // adapter.
        checkPosition = LanguageUtils.getLanguageIndex(context);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        // getItemPosition finds the row by string equality, so if two entries are equal both match
        // the position of the first.
        helper.getView(R.id.iv_check).setSelected(checkPosition == getItemPosition(item));
        helper.setText(R.id.tv_title, item);
    }


    public void notifyItem(int position) {
        checkPosition = position;
        // A full redraw clears the old mark and draws the new one in one pass.
        notifyDataSetChanged();
    }
}
