/*
 * A RelativeLayout that watches touch gestures without consuming them. Every event passing through
 * onInterceptTouchEvent is fed to a GestureDetector. Scroll distances are reported to an optional
 * OnTouchMoveListener, and the event still goes on to the children as usual.
 */
package com.talsaro.v2.gps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MapLayout extends RelativeLayout {
  private GestureDetector mGesture;

  public MapLayout(Context context) {
    super(context);
    init();
  }

  public MapLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private OnTouchMoveListener mOnTouchMoveListener;

  public interface OnTouchMoveListener {
     /**
      * Receives the distances GestureDetector reports for each scroll step, measured as the
      * previous position minus the current one.
      */
     void onMove(float distanceX, float distanceY);
  }


  private void init() {
    mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mOnTouchMoveListener != null) {
          mOnTouchMoveListener.onMove(distanceX, distanceY);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
      }
    });
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    mGesture.onTouchEvent(ev);
    // Interception is left to the default behaviour, so watching gestures does not take events
    // away from the map.
    return super.onInterceptTouchEvent(ev);
  }

  public void setOnTouchMoveListener(OnTouchMoveListener mOnTouchMoveListener) {
    this.mOnTouchMoveListener = mOnTouchMoveListener;
  }
}
