/*
 * A popup that lists the entries of the date_month string array and reports which one the user
 * taps. The constructor loads the array, then init attaches it to the adapter and creates a
 * PopupWindow 120 dp wide and one third of the display tall. showPopupWindow drops it from an
 * anchor with a fixed -20 px offset on both axes. A tap passes the entry's text and position to
 * the listener and closes the popup.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.coolring.mvp.view.adapter.MonthDayAdapter;
import com.luck.picture.libs.utils.DensityUtil;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopWindowMonthDay {
    private static final String TAG = "PopWindowMonthDay";

    private PopupWindow mPopupWindow;
    private OnPopWindowListener mListener;
    private MonthDayAdapter adapter;

    /**
     * Replaced in the constructor by Arrays.asList over the resource array, which has a fixed
     * size: add or remove on it throws UnsupportedOperationException.
     */
    public List<String> defaultlList = new ArrayList<>();

    public PopWindowMonthDay(Context context) {
        if (context == null) {
            throw new NullPointerException("context can not be null.");
        }
        // Must come before init, which hands this list to the adapter.
        defaultlList = Arrays.asList(context.getResources().getStringArray(R.array.date_month));
        init(context);
    }

    /**
     * Returns null when the context or its resources are missing; the public getters turn that
     * into 0.
     */
    private DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            return null;
        }
        if (context.getResources() == null) {
            return null;
        }
        return context.getResources().getDisplayMetrics();
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_month_day, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewList);
        adapter = new MonthDayAdapter(context);
        recyclerView.setAdapter(adapter);

        adapter.setList(defaultlList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (getListener(PopWindowMonthDay.this) != null) {
                    getListener(PopWindowMonthDay.this).onItemClick((String) adapter.getItem(position), position);
                }
                dismissPopupWindow();
            }
        });

        if (mPopupWindow == null) {
            // -2 is the WRAP_CONTENT value, used only as a starting default. Both branches assign
            // 120 dp and a third of the display height, so the result is the same for any
            // language; a 2400 px display gives 800 px.
            int w = -2, h = -2;
            if (LanguageUtils.isChinese(adapter.mContext)) {
                w = DensityUtil.dip2px(context, 120);
                h = DensityUtils.getDisplayMetrics().heightPixels / 3;
            } else {
                w = DensityUtil.dip2px(context, 120);
                h = DensityUtils.getDisplayMetrics().heightPixels / 3;
            }
            mPopupWindow = new PopupWindow(view, w, h);
            mPopupWindow.setClippingEnabled(false);
            mPopupWindow.setFocusable(true);
            // With focusable and outside-touchable set, a touch outside the popup dismisses it;
            // the background color has an alpha of 0.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mPopupWindow.setTouchable(true);
        }
    }

    /**
     * 隐藏菜单
     */
    public void dismissPopupWindow() {
        // Does nothing when the popup is not showing.
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context context) {
        // Returns 0 when no display metrics are available.
        DisplayMetrics dm = getDisplayMetrics(context);
        if (dm == null) {
            return 0;
        }
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        if (dm == null) {
            return 0;
        }
        return dm.widthPixels;
    }

    /**
     * 菜单是否显示
     */
    public boolean isShowing() {
        // False before the window exists and after it is dismissed.
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * 菜单点击监听类
     */
    public void setOnItemListener(OnPopWindowListener listener) {
        this.mListener = listener;
    }

    /**
     * 显示布局
     */
    public void showPopupWindow(View view) {
        // A second call while the popup is visible, or a null anchor, does nothing.
        if (mPopupWindow != null && !isShowing() && view != null) {
            //获取控件在屏幕上的位置信息
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            //测量弹窗内容大小
            mPopupWindow.getContentView().measure(
                    View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            int layoutWidth = mPopupWindow.getContentView().getMeasuredWidth();

            int viewWidth = view.getWidth() - view.getPaddingStart() - view.getPaddingEnd();
            int viewHeight = view.getHeight();
            int horizontalMargin = MeasureUtils.dp2px(10);
            // Fixed pixel offsets: the popup's left edge is 20 px left of the anchor's, and its
            // top is 20 px above the anchor's bottom, so it overlaps the anchor.
            int beginX = -20;
            int beginY = -20;
            mPopupWindow.showAsDropDown(view, beginX, beginY);
            mPopupWindow.update();
        }
    }

    /**
     * A static accessor the anonymous click handler uses to reach the listener field.
     */
    public static OnPopWindowListener getListener(PopWindowMonthDay popWindow) {
        return popWindow.mListener;
    }

    /**
     * type receives the tapped item's position in the list.
     */
    public interface OnPopWindowListener {
        void onItemClick(String str, int type);
    }
}
