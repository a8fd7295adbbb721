package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nortaro.commonlib.R;

/**
 * Drop-down menu of the family-care screens (pop_window_menu): item 1 adds a friend, item 2 shows
 * the own QR code. Closing it by a touch outside reports position -1.
 */
public class PopWindowMoreAdd {

    private final PopupWindow popupWindow;
    private OnItemListener onItemListener;
    /** Set while an item click closes the menu, so that close is not reported as -1 too. */
    private boolean itemPicked;

    public PopWindowMoreAdd(Context context) {
        this(context, R.layout.pop_window_menu);
    }

    /** A menu on another layout with the same two items. */
    protected PopWindowMoreAdd(Context context, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for touches outside to close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_pop_menu_add_device).setOnClickListener(v -> onItemClick(1));
        view.findViewById(R.id.tv_pop_menu_scan_qr).setOnClickListener(v -> onItemClick(2));
        popupWindow.setOnDismissListener(() -> {
            if (!itemPicked && onItemListener != null) {
                onItemListener.onItemClick(-1);
            }
            itemPicked = false;
        });
    }

    private void onItemClick(int position) {
        itemPicked = true;
        popupWindow.dismiss();
        if (onItemListener != null) {
            onItemListener.onItemClick(position);
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    /**
     * Opens the menu under anchor, aligned to its right edge.
     */
    public void showPopupWindow(View anchor) {
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchor, anchor.getWidth() - content.getMeasuredWidth(), 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismissPopupWindow() {
        if (popupWindow.isShowing()) {
            // Closed by the caller: not reported as a -1 pick.
            itemPicked = true;
            popupWindow.dismiss();
        }
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }
}
