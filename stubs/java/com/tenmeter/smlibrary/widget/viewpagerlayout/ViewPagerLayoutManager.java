// Stand-in for the motion-game SDK's ViewPagerLayoutManager (SDK not served): a linear layout manager that reports the item settled in the middle
// as the selected page. Looping past the last item (setInfinite) is not reproduced; the flag is kept.
package com.tenmeter.smlibrary.widget.viewpagerlayout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private boolean infinite;
    private OnPageChangeListener onPageChangeListener;
    private int currentPage = RecyclerView.NO_POSITION;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int page = getCurrentPosition();
                if (page != RecyclerView.NO_POSITION && page != currentPage) {
                    currentPage = page;
                    if (onPageChangeListener != null) onPageChangeListener.onPageSelected(page);
                }
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public boolean getInfinite() {
        return infinite;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /** Adapter position of the child whose centre is nearest the middle of the list. */
    public int getCurrentPosition() {
        int middle = getOrientation() == HORIZONTAL ? getWidth() / 2 : getHeight() / 2;
        int best = RecyclerView.NO_POSITION, bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            int center = getOrientation() == HORIZONTAL
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
            int distance = Math.abs(center - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnScrollListener(scrollListener);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
