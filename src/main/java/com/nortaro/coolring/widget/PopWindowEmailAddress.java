/*
 * A popup that lists email domain suffixes, highlights the one saved in preferences and reports
 * the suffix the user taps. The constructor fills defaultEmailList first, then init inflates the
 * layout, hands the list to the adapter and creates the PopupWindow. showPopupWindow measures the
 * content to place the popup under an anchor view. A tap passes the suffix string to the listener
 * set with setOnItemListener and closes the popup. The listener is read at click time, so it can
 * be set at any point before the tap.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.mvp.view.adapter.EmailAddressAdapter;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PopWindowEmailAddress {
    private static final String TAG = "PopWindowEmailAddress";

    private PopupWindow mPopupWindow;
    private OnPopWindowListener mListener;
    private EmailAddressAdapter adapter;

    /**
     * Must be filled before init runs, because init passes it to the adapter and looks up the
     * saved suffix in it.
     */
    public List<String> defaultEmailList = new ArrayList<>();

    public PopWindowEmailAddress(Context context) {
        if (context == null) {
            throw new NullPointerException("context can not be null.");
        }

        // This order fixes each suffix's position, which is what setCheckIndex receives.
        defaultEmailList.add("@gmail.com");
        defaultEmailList.add("@yahoo.com");
        defaultEmailList.add("@hotmail.com");
        defaultEmailList.add("@icloud.com");
        defaultEmailList.add("@aol.com");
        defaultEmailList.add("@outlook.com");
        defaultEmailList.add("@msn.com");
        defaultEmailList.add("@live.com");
        defaultEmailList.add("@qq.com");
        defaultEmailList.add("@163.com");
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
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_email_address, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewList);
        adapter = new EmailAddressAdapter(context);
        recyclerView.setAdapter(adapter);

        // Reads the suffix saved under "CHECK_EMAIL_TYPE", which defaults to "@gmail.com" (index
        // 0). A saved value not in the list makes indexOf return -1.
        adapter.setCheckIndex(defaultEmailList.indexOf(SPUtils.getString("CHECK_EMAIL_TYPE", "@gmail.com")));

        adapter.setList(defaultEmailList);
        // Looks up the listener when the click happens and casts the item to String, since the
        // list holds Strings. The popup closes whether or not a listener is set.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (getListener(PopWindowEmailAddress.this) != null) {
                    getListener(PopWindowEmailAddress.this).onItemClick((String) adapter.getItem(position));
                }
                dismissPopupWindow();
            }
        });

        if (mPopupWindow == null) {
            // Wraps the content's width; the height is half of the display height from
            // DensityUtils, for example 1200 px on a 2400 px screen.
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.getDisplayMetrics().heightPixels / 2);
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
            // Places the popup's right edge viewWidth/2 + 10 dp right of the anchor's left edge.
            // With layoutWidth 300, viewWidth 400 and 10 dp = 30 px, beginX = -(300-200-30) = -70,
            // so the right edge is at the anchor's left plus 230.
            int beginX = -(layoutWidth - viewWidth / 2 - MeasureUtils.dp2px(10));
            // The top sits 6 dp below the anchor's bottom edge.
            int beginY = MeasureUtils.dp2px(6);
            mPopupWindow.showAsDropDown(view, beginX, beginY);
            mPopupWindow.update();
        }
    }

    /**
     * A static accessor the anonymous click handler uses to reach the listener field.
     */
    public static OnPopWindowListener getListener(PopWindowEmailAddress popWindow) {
        return popWindow.mListener;
    }

    public interface OnPopWindowListener {
        void onItemClick(String str);
    }
}
