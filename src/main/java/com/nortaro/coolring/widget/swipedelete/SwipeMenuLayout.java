/*
 * Opens the menu by scrolling the whole view sideways, not by moving children: scrollX is 0 when
 * closed and reaches menuWidth for a left swipe or -menuWidth for a right swipe. onMeasure sums
 * the menu width and onLayout parks the buttons past the content edge. dispatchTouchEvent sees
 * each event first and feeds the velocity tracker. onInterceptTouchEvent takes sideways drags from
 * the children, and onTouchEvent follows the finger, then animateTo settles the row. The static
 * openView is shared by every instance.
 */
package com.nortaro.coolring.widget.swipedelete;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that slides sideways to show its menu (e.g. a delete button). The first child is the
 * row content and fills the width; the other children are the menu buttons, laid out beyond the
 * right edge (left swipe) or the left edge (right swipe). A swipe past a third of the menu width,
 * or a fling, opens it; anything less springs back. In iOS mode only one row is open at a time:
 * touching any row first closes the open one, and that touch does nothing else.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static final long ANIM_MS = 200L;
    // The row that is open now, shared by all rows in iOS mode.
    private static SwipeMenuLayout openView;

    /**
     * Horizontal travel, in pixels, that a finger must exceed before the row starts dragging.
     */
    private final int touchSlop;
    private final int maxVelocity;
    private boolean ios = true;
    private boolean leftSwipe = true;
    /**
     * Sum of the visible menu buttons' widths, recomputed on every measure; it bounds the scroll.
     */
    private int menuWidth;
    /**
     * Raw screen coordinates of the down point, compared with each move to decide whether the
     * gesture is a sideways drag.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    // The current touch was used up closing another row.
    private boolean blocked;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        maxVelocity = config.getScaledMaximumFlingVelocity();
        // Being clickable makes onTouchEvent accept the down when no child does, so the moves of
        // that gesture still reach this view.
        setClickable(true);
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    /**
     * Closes the menu at once, without animation.
     */
    public void quickClose() {
        // Cancelled first, or a running animation would keep scrolling the row after the jump.
        if (animator != null) animator.cancel();
        scrollTo(0, 0);
        if (openView == this) openView = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                // The content fills the width inside the padding and sets the row height; for
                // example, 1080 wide with 16 on each side gives 1048.
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), childHeightSpec);
                height = child.getMeasuredHeight();
            } else {
                // Buttons take their natural width; two buttons of 200 and 160 give a menuWidth of
                // 360.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
                menuWidth += child.getMeasuredWidth();
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Menu buttons take the row's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), menuHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int contentRight = left;
        int menuLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (i == 0) {
                child.layout(left, top, left + w, top + h);
                contentRight = left + w;
                // For a left swipe the buttons follow on from the content's right edge; for a
                // right swipe they stack leftward from the left padding.
                menuLeft = leftSwipe ? contentRight : left;
            } else if (leftSwipe) {
                child.layout(menuLeft, top, menuLeft + w, top + h);
                menuLeft += w;
            } else {
                // With a left padding of 0 and buttons of 200 then 160, the first spans -200 to 0
                // and the second spans -360 to -200.
                child.layout(menuLeft - w, top, menuLeft, top + h);
                menuLeft -= w;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                blocked = false;
                dragging = false;
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                // Touching the open row itself is not blocked, so it can still be dragged or
                // tapped closed.
                if (ios && openView != null && openView != this) {
                    openView.smoothClose();
                    // blocked makes the rest of this gesture return true without reaching the
                    // children or the touch methods.
                    blocked = true;
                    return true;
                }
                if (animator != null) animator.cancel();
                obtainVelocity().clear();
                break;
            default:
                if (blocked) return true;
                break;
        }
        obtainVelocity().addMovement(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - downX);
                // Only moves more sideways than vertical are taken, so vertical ones stay with the
                // scrolling parent.
                if (dx > touchSlop && dx > Math.abs(ev.getRawY() - downY)) {
                    startDrag();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the open row's content closes it instead of clicking.
                if (getScrollX() != 0 && isOnContent(ev)) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When no child took the down, moves come here directly without passing through
                // onInterceptTouchEvent, so the drag has to start here.
                if (!dragging && Math.abs(ev.getRawX() - downX) > touchSlop) startDrag();
                if (dragging) {
                    // A finger moving 30 px left scrolls the view 30 px right, showing the menu on
                    // the right.
                    scrollBy((int) (lastX - ev.getRawX()), 0);
                    clampScroll();
                }
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    VelocityTracker vt = obtainVelocity();
                    // Velocity in pixels per second, capped at the system's maximum fling speed.
                    vt.computeCurrentVelocity(1000, maxVelocity);
                    float velocity = vt.getXVelocity();
                    boolean fling = Math.abs(velocity) > 1000;
                    // A fling beyond 1000 px/s decides by direction alone: for a left swipe, -1500
                    // opens and +1500 closes wherever the row is. Otherwise, with a menuWidth of
                    // 360, the row opens only past 120 px, by integer division.
                    boolean open = fling ? (leftSwipe ? velocity < 0 : velocity > 0)
                            : Math.abs(getScrollX()) > menuWidth / 3;
                    if (open) smoothOpen(); else smoothClose();
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row must not stay open or keep the shared reference.
        quickClose();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    private void startDrag() {
        dragging = true;
        // Stops the parent list from taking over the rest of this gesture, for example to scroll.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private boolean isOnContent(MotionEvent ev) {
        if (getChildCount() == 0) return false;
        View content = getChildAt(0);
        // getX is relative to the view, so adding the scroll maps it into the children's layout:
        // with scrollX 360, a tap at 100 lies at 460.
        float x = ev.getX() + getScrollX();
        return x >= content.getLeft() && x < content.getRight();
    }

    private void clampScroll() {
        int x = getScrollX();
        int min = leftSwipe ? 0 : -menuWidth;
        int max = leftSwipe ? menuWidth : 0;
        if (x < min || x > max) scrollTo(Math.max(min, Math.min(max, x)), 0);
    }

    private void smoothOpen() {
        // In iOS mode, another open row snaps shut before this one takes its place in openView.
        if (ios && openView != null && openView != this) openView.quickClose();
        openView = this;
        animateTo(leftSwipe ? menuWidth : -menuWidth);
    }

    private void smoothClose() {
        if (openView == this) openView = null;
        animateTo(0);
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        // Starts from the current scroll, so a half-dragged row slides on from where the finger
        // left it.
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(ANIM_MS);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }

    private VelocityTracker obtainVelocity() {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        return velocityTracker;
    }
}
