/*
 * Binds a list of K6_Clock entries as numbered, swipeable time rows, each showing the clock's hour
 * and minute as zero-padded "HH:mm". convert builds each row's title from a localized label plus
 * the one-based row position, formats the time through getHour and getMin, and attaches fresh
 * click listeners on every bind. A delete tap closes the swipe menu and removes that entry from
 * the adapter's data. A content tap forwards the row's current position to the OnItemClickListener
 * given to setListener, if one is set. isExist lets callers find a matching clock in any list by
 * comparing toString output.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.view.View;

import ce.com.cenewbluesdk.entity.k6.K6_Clock;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.widget.swipedelete.SwipeMenuLayout;

import java.util.List;

public class MedicationTimeAdapter extends CommonAdapter<K6_Clock> {

    private Context mContext;
    private int checkPosition;
    /**
     * getHour and getMin overwrite these on every bind, so after a render pass they hold the
     * values of the last row bound, not of any particular row.
     */
    public int hour, minute;
    public String hourText, minuteText;
    private OnItemClickListener listener;

    public MedicationTimeAdapter(Context context) {
        super(R.layout.item_medication_time);
        mContext = context;
        checkPosition = LanguageUtils.getLanguageIndex(mContext);
    }

    @Override
    public final void convert(BaseViewHolder holder, K6_Clock item) {
        // The title gets the label directly followed by pos + 1, so the third row shows the label
        // then "3" with no space between.
        int pos = getItemPosition(item);
        SwipeMenuLayout view = holder.getView(R.id.item_view);
        view.setIos(true).setLeftSwipe(true);
        CustomItemView timeView = holder.getView(R.id.cv_time);
        timeView.setTitleContent(WordUtil.getString(com.nortaro.commonlib.R.string.Comment_Time) + (pos + 1));
        timeView.setDefaultContent(getHour(item) + ":" + getMin(item));
        // Both listeners capture the item rather than its position and look the position up at
        // click time, so they stay correct after earlier rows are removed.
        holder.getView(R.id.btn_delete).setOnClickListener(new DeleteClickListener(this, view, item));
        holder.getView(R.id.item_content).setOnClickListener(new ItemClickListener(this, item));

    }

    /**
     * Linear scan that returns the index of the first element whose toString equals the item's, or
     * -1 when nothing matches or the list is empty; the match depends entirely on
     * K6_Clock.toString.
     */
    public int isExist(List<K6_Clock> list, K6_Clock item) {
        for (int i = 0; i < list.size(); i++) {
            K6_Clock k6Clock = list.get(i);
            if (item.toString().equals(k6Clock.toString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Converts the hour byte with ByteUtil.byteToInt and pads single digits, so 7 gives "07" and
     * 14 gives "14"; it also stores both forms in the public hour and hourText fields.
     */
    private String getHour(K6_Clock item) {
        hour = ByteUtil.byteToInt(item.getHour());
        hourText = hour + "";
        if (hour < 10) {
            hourText = "0" + hour;
        }
        return hourText;
    }

    /**
     * Same padding as getHour for minutes, so 5 gives "05" and 30 gives "30", with the results
     * also stored in minute and minuteText.
     */
    private String getMin(K6_Clock item) {
        minute = ByteUtil.byteToInt(item.getMin());
        minuteText = minute + "";
        if (minute < 10) {
            minuteText = "0" + minute;
        }
        return minuteText;
    }

    public void notifyItem(int position) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The static nested listeners reach the callback through this accessor, which returns null
     * until setListener has been called.
     */
    public static OnItemClickListener getListener(MedicationTimeAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private static class DeleteClickListener implements View.OnClickListener {
        public final MedicationTimeAdapter adapter;
        public final SwipeMenuLayout swipeLayout;
        public final K6_Clock clock;

        public DeleteClickListener(MedicationTimeAdapter adapter, SwipeMenuLayout swipeLayout, K6_Clock clock) {
            this.adapter = adapter;
            this.swipeLayout = swipeLayout;
            this.clock = clock;
        }

        @Override
        public void onClick(View view) {
            swipeLayout.quickClose();
            // The position is resolved again at click time, so the entry is removed from wherever
            // it now sits in the data.
            adapter.removeAt(adapter.getItemPosition(clock));
        }
    }

    private static class ItemClickListener implements View.OnClickListener {
        public final MedicationTimeAdapter adapter;
        public final K6_Clock clock;

        public ItemClickListener(MedicationTimeAdapter adapter, K6_Clock clock) {
            this.adapter = adapter;
            this.clock = clock;
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set.
            if (MedicationTimeAdapter.getListener(adapter) != null) {
                MedicationTimeAdapter.getListener(adapter).onItemClick(adapter.getItemPosition(clock));
            }
        }
    }
}
