/*
 * Item decoration for a RecyclerView that reserves a strip after each item and paints a divider
 * into it, for vertical or horizontal linear lists. The constructor chosen decides the painter:
 * the theme's listDivider drawable, a given drawable resource, or a solid colour Paint.
 * getItemOffsets reserves mDividerHeight pixels below or to the right of each item, and onDraw
 * fills exactly that space, so both rely on the same orientation and thickness.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

	/**
	 * Holds LinearLayoutManager.VERTICAL or HORIZONTAL; the first constructor rejects anything
	 * else.
	 */
	private int mOrientation;
	/**
	 * Thickness in pixels along the list axis; in horizontal lists it acts as the strip's width.
	 */
	private int mDividerHeight = 2;
	private Paint mPaint;
	private Drawable mDivider;

	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	/**
	 * 默认分割线：高度为2px
	 */
	public RecyclerViewDivider(Context context, int orientation) {
		if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
			throw new IllegalArgumentException("请输入正确的参数！");
		}
		mOrientation = orientation;
		// The theme's listDivider can be absent, leaving mDivider null; both draw loops check for
		// null before using it.
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		mDivider = a.getDrawable(0);
		a.recycle();
	}

	/**
	 * 自定义分割线
	 * @param orientation 列表方向
	 * @param drawableId  分割线图片
	 */
	public RecyclerViewDivider(Context context, int orientation, int drawableId) {
		this(context, orientation);
		mDivider = ContextCompat.getDrawable(context, drawableId);
		// Thickness follows the drawable's intrinsic height; drawables without an intrinsic size
		// keep the default.
		if (mDivider.getIntrinsicHeight() >= 0) {
			mDividerHeight = mDivider.getIntrinsicHeight();
		}
	}

	/**
	 * 自定义分割线
	 * @param orientation 列表方向
	 * @param mDividerHeight 分割线高度
	 * @param dividerColor 分割线颜色
	 */
	public RecyclerViewDivider(Context context, int orientation, int mDividerHeight, int dividerColor) {
		// The theme drawable loaded by the delegated constructor is kept. When the theme defines
		// listDivider, both it and the colour rectangle are painted into the same bounds, with the
		// rectangle on top.
		this(context, orientation);
		this.mDividerHeight = mDividerHeight;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(dividerColor);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
							   RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Space is reserved below the item for vertical lists and right of it for horizontal ones.
		if (mOrientation == LinearLayoutManager.HORIZONTAL) {
			outRect.set(0, 0, mDividerHeight, 0);
		} else {
			outRect.set(0, 0, 0, mDividerHeight);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		// VERTICAL draws horizontal strips below each child; HORIZONTAL draws vertical strips
		// right of each child.
		if (mOrientation == LinearLayoutManager.VERTICAL) {
			drawHorizontal(c, parent);
		} else {
			drawVertical(c, parent);
		}
	}

	/**
	 * 绘制横向 item 分割线
	 */
	private void drawHorizontal(Canvas canvas, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		// Horizontal strips span the list's width inside its left and right padding.
		final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
		final int childSize = parent.getChildCount();
		for (int i = 0; i < childSize; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The strip starts just past the child's bottom margin, inside the space reserved by
			// getItemOffsets. Example: child bottom 200, margin 8 and height 2 give a strip from
			// 208 to 210.
			final int top = child.getBottom() + layoutParams.bottomMargin;
			final int bottom = top + mDividerHeight;
			// Both painters are checked independently, so zero, one or two layers may be drawn.
			if (mDivider != null) {
				mDivider.setBounds(left, top, right, bottom);
				mDivider.draw(canvas);
			}
			if (mPaint != null) {
				canvas.drawRect(left, top, right, bottom, mPaint);
			}
		}
	}

	/**
	 * 绘制纵向 item 分割线
	 */
	private void drawVertical(Canvas canvas, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		// Vertical strips span the list's height inside its top and bottom padding.
		final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
		final int childSize = parent.getChildCount();
		for (int i = 0; i < childSize; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Example: child right 300, margin 4 and thickness 2 give a strip from x = 304 to 306.
			final int left = child.getRight() + layoutParams.rightMargin;
			final int right = left + mDividerHeight;
			if (mDivider != null) {
				mDivider.setBounds(left, top, right, bottom);
				mDivider.draw(canvas);
			}
			if (mPaint != null) {
				canvas.drawRect(left, top, right, bottom, mPaint);
			}
		}
	}
}
