/*
 * Lays out one content view at its padded position and a header directly above the top edge, then
 * moves both by a shared translation (spinner) instead of laying them out again. The touch
 * handling decides whether a downward drag belongs to the content or to the pull. During a pull,
 * the finger's distance becomes the spinner, scaled by dragRate and capped by maxDragRate, and the
 * header's state follows it. Every state change goes through setState, which notifies the header,
 * and every return or snap of the spinner is driven by animateSpinner.
 */
package com.nortaro.commonlib.refreshlayout.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.refreshlayout.kernel.util.SmartUtil;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh container. It holds one content view and a ClassicsHeader (taken from the
 * layout, or created when the layout has none) that sits above the top edge. Dragging down while
 * the content is scrolled to its top pulls header and content down; releasing past the header's
 * height (times srlHeaderTriggerRate) keeps the header open and calls the OnRefreshListener, and
 * finishRefresh closes it again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private ClassicsHeader header;
    private View content;
    private int headerHeight;
    /**
     * The fraction of the finger's travel that the header moves: at 0.5, a 200px drag shows 100px
     * of header.
     */
    private float dragRate = 0.5f;
    /**
     * The cap on the pull, in header heights: a 180px header can be pulled at most 450px.
     */
    private float maxDragRate = 2.5f;
    /**
     * The pull, in header heights, at which a release starts a refresh.
     */
    private float triggerRate = 1f;
    /**
     * The duration in milliseconds of every spinner animation.
     */
    private int reboundDuration = 300;
    private boolean enableRefresh = true;
    private OnRefreshListener onRefreshListener;

    /**
     * Holds one of the ClassicsHeader STATE_ constants; REFRESHING and FINISH block new pulls.
     */
    private int state = ClassicsHeader.STATE_NONE;
    /** Pixels header and content are moved down. */
    private int spinner;
    private ValueAnimator animator;
    /**
     * The downward travel, in pixels, that a move must exceed before it counts as a pull.
     */
    private final int touchSlop;
    private float downY;
    private float downX;
    /**
     * Set from the moment a pull is recognised until the finger lifts; while it is set, this view
     * gets the events instead of the content.
     */
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This 60dp default applies when the layout gives no srlHeaderHeight, and onMeasure may
        // still replace it with the header's own layout height.
        headerHeight = SmartUtil.dp2px(60);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
        enableRefresh = a.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, enableRefresh);
        dragRate = a.getFloat(R.styleable.SmartRefreshLayout_srlDragRate, dragRate);
        maxDragRate = a.getFloat(R.styleable.SmartRefreshLayout_srlHeaderMaxDragRate, maxDragRate);
        triggerRate = a.getFloat(R.styleable.SmartRefreshLayout_srlHeaderTriggerRate, triggerRate);
        reboundDuration = a.getInt(R.styleable.SmartRefreshLayout_srlReboundDuration, reboundDuration);
        headerHeight = a.getDimensionPixelSize(R.styleable.SmartRefreshLayout_srlHeaderHeight, headerHeight);
        // Recycling hands the TypedArray back to the framework, so it must not be read afterwards.
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first ClassicsHeader child becomes the header and the first other child becomes the
        // content; any further children are neither measured nor laid out here.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                if (header == null) header = (ClassicsHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            // A header created here gets headerHeight, as read from the attributes, as its fixed
            // layout height.
            header = new ClassicsHeader(getContext());
            addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    /**
     * Does nothing while refreshing is disabled or already running.
     */
    @Override
    public boolean autoRefresh() {
        // Returns false in these cases so the caller can tell that nothing started.
        if (!enableRefresh || state == ClassicsHeader.STATE_REFRESHING) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == ClassicsHeader.STATE_REFRESHING) {
            setState(ClassicsHeader.STATE_FINISH);
            // The "completed" text stays a moment before the header closes.
            animateSpinner(0, 200);
        } else if (!dragging && spinner != 0) {
            // Outside a refresh, a header left open and not held by a finger snaps back with no
            // delay.
            animateSpinner(0, 0);
        }
        return this;
    }

    private void startRefresh() {
        // The state is set before the animation starts, so the animation's end listener sees
        // REFRESHING and leaves the header open.
        setState(ClassicsHeader.STATE_REFRESHING);
        // Opens the header to exactly its height, however far the pull went; the listener is
        // called at once, not after the animation.
        animateSpinner(headerHeight, 0);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void setState(int newState) {
        // Only real changes reach the header, so the many MOVE events of one pull call
        // onStateChanged once for each threshold crossing.
        if (state != newState) {
            state = newState;
            if (header != null) header.onStateChanged(newState);
        }
    }

    // ---------------------------------------------------------------- moving

    private void moveSpinner(int value) {
        // Only the translation changes, with no layout pass: both views keep their laid-out frames
        // and are drawn shifted by value pixels.
        spinner = value;
        if (header != null) header.setTranslationY(value);
        if (content != null) content.setTranslationY(value);
    }

    private void animateSpinner(int target, long delay) {
        if (animator != null) {
            // A running animation is stopped first so that two animators never write the spinner
            // at once, and the new one starts from wherever the old one left it.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(reboundDuration);
        animator.setStartDelay(delay);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is cleared only while it still refers to this animator.
                if (animator == animation) {
                    animator = null;
                }
                // Closing to 0 ends in STATE_NONE, for example after FINISH, which lets
                // onInterceptTouchEvent accept drags again. If a refresh started in the meantime,
                // its state is kept.
                if (target == 0 && state != ClassicsHeader.STATE_REFRESHING) {
                    setState(ClassicsHeader.STATE_NONE);
                }
            }
        });
        animator.start();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No pull can start while refreshing is disabled or while a refresh is open or closing.
        if (!enableRefresh || !isEnabled() || state == ClassicsHeader.STATE_REFRESHING || state == ClassicsHeader.STATE_FINISH) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Every gesture starts undecided, and downX and downY mark where it began.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A move counts as a pull only when it goes down past the slop, is more vertical
                // than horizontal, and the content under the start point cannot scroll up itself.
                // For example, with touchSlop 24, a move of dy 30 and dx 10 over content at its
                // top starts a pull.
                if (!dragging && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
                        && !canScrollUp(content, downX, downY)) {
                    dragging = true;
                    // The pull starts from the slop, so the header does not jump.
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child, which then receives
        // ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Claiming ACTION_DOWN when no child consumed it keeps the later events of the gesture
        // coming here, where the intercept logic can still start a pull.
        if (!dragging) {
            // A touch no child took: start watching it here, the same way as in intercept.
            return onInterceptTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from where the pull started, not from the first touch,
                // and upward moves clamp to 0. For example, with headerHeight 180 and dragRate
                // 0.5, a finger 400px below downY gives pulled = 200, which is under the cap of
                // 450.
                int pulled = (int) Math.max(0, (ev.getY() - downY) * dragRate);
                moveSpinner(Math.min(pulled, (int) (headerHeight * maxDragRate)));
                // With triggerRate 1, a spinner of 200 is at least 180, so the header shows
                // RELEASE; dragging back above 180 returns it to PULLING.
                setState(spinner >= headerHeight * triggerRate ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULLING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The last state decides the outcome: RELEASE starts a refresh, and anything short
                // of it springs back to 0.
                if (state == ClassicsHeader.STATE_RELEASE) {
                    startRefresh();
                } else {
                    animateSpinner(0, 0);
                }
                return true;
        }
        // While a pull runs, other actions, such as those of extra pointers, are consumed.
        return true;
    }

    /**
     * Whether the view under (x, y), or one of its children there, can still scroll towards its
     * top; then the drag belongs to it and not to the refresh.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        // A hidden or GONE view cannot claim the drag.
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        // The direction -1 asks whether the view can still scroll toward its top, that is, whether
        // it is not yet at the top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point into this group's coordinates by undoing its position and
            // translation.
            float localX = x - view.getLeft() - view.getTranslationX();
            float localY = y - view.getTop() - view.getTranslationY();
            // Walks the children from last to first, so the topmost-drawn child comes first, and
            // recurses only into a child whose bounds contain the point.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (localX >= child.getLeft() && localX < child.getRight() && localY >= child.getTop() && localY < child.getBottom()
                        && canScrollUp(child, localX + group.getScrollX(), localY + group.getScrollY())) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        // Only the content decides this layout's size; the header is left out, so it never adds
        // height.
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // resolveSize fits the wanted size, padding included, into the parent's constraints.
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (header != null) {
            LayoutParams lp = header.getLayoutParams();
            // A positive height in the header's layout params wins and replaces headerHeight, so
            // the trigger point and the refresh offset follow the header's real height.
            int h = lp != null && lp.height > 0 ? lp.height : headerHeight;
            headerHeight = h;
            // The header is measured exactly, at the full inner width and height h.
            header.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            // The content sits inside the padding and its own margins, and its translation is
            // added on top when it is drawn.
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        if (header != null) {
            // Above the top edge; moved into view by the spinner's translation.
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout, and every child ends up with
        // MarginLayoutParams, which the casts in onMeasure and onLayout rely on.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params of any other kind are converted, so the margin casts stay valid.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false here makes addView convert params of any other kind through
        // generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
