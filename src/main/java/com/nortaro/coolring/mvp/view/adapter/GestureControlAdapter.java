/*
 * Lists gesture options, each with an icon, a title and a check mark drawn from its own selected
 * flag. Selection state lives in the GestureControlBean objects themselves, not in the adapter.
 * notifyItem keeps at most one bean selected and resets the list so it redraws; the query methods
 * scan the same beans to answer which item, if any, is chosen.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.GestureControlBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

import java.util.List;

public class GestureControlAdapter extends CommonAdapter<GestureControlBean>  {

    private Context context;
    public GestureControlAdapter(Context context) {
        super(R.layout.item_gesture_control);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, GestureControlBean item) {
        // The check mark's selected state mirrors the bean, so a redraw after notifyItem updates
        // every row.
        helper.getView(R.id.iv_check).setSelected(item.isSelected());
        helper.setText(R.id.tv_title, item.getName());
        helper.setImageResource(R.id.iv_icon, item.getIconRes());
    }

    /**
     * 清除选择
     */
    public void clearAll(){
        // Only the beans are cleared here; the shown check marks change when the rows are next
        // bound.
        List<GestureControlBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            GestureControlBean gestureControlBean = list.get(i);
            gestureControlBean.setSelected(false);
            list.set(i, gestureControlBean);
        }
    }

    /**
     * @return 当前选中项
     */
    public GestureControlBean getSelectedItem() {
        // Returns the first selected bean in list order, or null when none is selected or the list
        // is empty.
        List<GestureControlBean> list = getData();
        for (GestureControlBean gestureControlBean : list) {
            if (gestureControlBean.isSelected()) {
                return gestureControlBean;
            }
        }
        return null;
    }


    /**
     * @param position 切换选中状态的位置
     */
    public void notifyItem(int position) {
        // Toggles the target and clears all others, so at most one bean stays selected; tapping a
        // selected item leaves nothing selected, and an out-of-range position clears all.
        List<GestureControlBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            GestureControlBean gestureControlBean = list.get(i);
            if (position == i) {
                gestureControlBean.setSelected(!gestureControlBean.isSelected());
            } else {
                gestureControlBean.setSelected(false);
            }
            list.set(i, gestureControlBean);
        }
        // The same list is handed back to the adapter so every row redraws with its new state.
        setList(list); // 重设给适配器
    }

    /**
     * @return 是否选中
     */
    public boolean isSelected() {
        // True as soon as any bean is selected; an empty list gives false.
        boolean isSelected = false;
        List<GestureControlBean> list = getData();
        for (GestureControlBean gestureControlBean : list) {
            if (gestureControlBean.isSelected()) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    /**
     * @return 是否选中当前项
     */
    public boolean isCurrentSelected(int position) {
        List<GestureControlBean> list = getData();
        // list.get throws IndexOutOfBoundsException when position is outside the data.
        GestureControlBean gestureControlBean = list.get(position);
        return gestureControlBean.isSelected();
    }
}
