/*
 * Shows a selectable list of mental states, each with a check mark, a name and an optional "HH:mm"
 * time. notifyItem(int) toggles the tapped row and clears every other row, so after it at most
 * that row is selected. Callers set a chosen time through notifyItem(int, long) and read the
 * selection through isSelected, isCurrentSelected and getSelectedItem. Both notifyItem methods
 * change the beans in place and hand the list back to setList to redraw. Taps on a row's title and
 * on its time both report that row's stateId to the OnViewClick callback.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.view.View;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

import java.util.List;

public class MentalStateRecordListAdapter extends CommonAdapter<MentalHealthBean> {

    private OnViewClick onViewClick;
    private Context context;

    public MentalStateRecordListAdapter(Context context) {
        super(R.layout.item_mental_state_record_list);
        this.context = context;
    }

    public static OnViewClick getOnViewClick(MentalStateRecordListAdapter adapter) {
        return adapter.onViewClick;
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    @Override
    public final void convert(BaseViewHolder holder, MentalHealthBean item) {
        holder.getView(R.id.iv_check).setSelected(item.isSelected());
        holder.setText(R.id.tv_record_title, item.getName());
        // A time of 0 means none is set yet, so the current clock time is shown instead without
        // being stored in the bean.
        holder.setText(R.id.tv_record_time, TimeUtil.long2String(item.getTime() == 0 ? System.currentTimeMillis() : item.getTime(), "HH:mm"));
        // The time's visibility follows isShowTime alone, independent of whether the row is
        // selected.
        holder.setGone(R.id.tv_record_time, !item.isShowTime());
        holder.getView(R.id.tv_record_title).setOnClickListener(new TitleClickListener(this, item));
        holder.getView(R.id.tv_record_time).setOnClickListener(new TimeClickListener(this, item));
    }

    /**
     * Example: with row 1 selected, notifyItem(1) leaves no row selected and notifyItem(2) leaves
     * only row 2 selected. A position outside the list clears every row. A toggled row whose time
     * is 0 is stamped with the current time even when the toggle deselects it.
     */
    public void notifyItem(int position) {
        List<MentalHealthBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            MentalHealthBean bean = data.get(i);
            if (position == i) {
                bean.setSelected(!bean.isSelected());
                bean.setTime(bean.getTime() == 0 ? System.currentTimeMillis() : bean.getTime());
            } else {
                bean.setSelected(false);
            }
            data.set(i, bean);
        }
        // The same list obtained from getData is passed back to setList to refresh the rows.
        setList(data);
    }

    public boolean isCurrentSelected(int position) {
        // An index outside the data throws IndexOutOfBoundsException instead of returning false.
        return getData().get(position).isSelected();
    }

    public boolean isSelected() {
        for (MentalHealthBean bean : getData()) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first selected bean, or null when no row is selected.
     */
    public MentalHealthBean getSelectedItem() {
        for (MentalHealthBean bean : getData()) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Sets an explicit time on one row, replacing the 0 that convert would otherwise render as the
     * current time; pos must be a valid index.
     */
    public void notifyItem(int pos, long time) {
        List<MentalHealthBean> data = getData();
        MentalHealthBean bean = data.get(pos);
        bean.setTime(time);
        data.set(pos, bean);
        setList(data);
    }

    public interface OnViewClick {
        /**
         * Receives the row's stateId, not its list position.
         */
        void viewClick(int stateId);
    }

    private static class TitleClickListener implements View.OnClickListener {
        public final MentalStateRecordListAdapter adapter;
        public final MentalHealthBean bean;

        public TitleClickListener(MentalStateRecordListAdapter adapter, MentalHealthBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if (MentalStateRecordListAdapter.getOnViewClick(adapter) != null) {
                MentalStateRecordListAdapter.getOnViewClick(adapter).viewClick(bean.getStateId());
            }
        }
    }

    private static class TimeClickListener implements View.OnClickListener {
        public final MentalStateRecordListAdapter adapter;
        public final MentalHealthBean bean;

        public TimeClickListener(MentalStateRecordListAdapter adapter, MentalHealthBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if (MentalStateRecordListAdapter.getOnViewClick(adapter) != null) {
                MentalStateRecordListAdapter.getOnViewClick(adapter).viewClick(bean.getStateId());
            }
        }
    }
}
