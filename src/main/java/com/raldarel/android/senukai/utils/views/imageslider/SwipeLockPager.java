/*
 * An infinite pager whose swiping can be switched off and which competes with scrolling parents
 * for touches. onInterceptTouchEvent records where a gesture starts and feeds events to a detector
 * that returns true only for scrolls or flings that are more horizontal than vertical. When paging
 * is enabled, such a gesture is claimed until the touch listener sees UP or CANCEL. The listener
 * also turns a tap that barely moved into performClick and then passes the event to the pager's
 * own handling.
 */
package com.raldarel.android.senukai.utils.views.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.raldarel.android.senukai.utils.views.infinitepager.InfiniteViewPager;

public class SwipeLockPager extends InfiniteViewPager {
  public boolean pagingEnabled = true;
  public GestureDetector gestureDetector;
  private float downX;
  private float downY;
  /**
   * The platform's scaled distance below which movement still counts as a tap.
   */
  private int touchSlop;

  public SwipeLockPager(Context context) {
    super(context);
    init(context);
  }

  public SwipeLockPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velX, float velY) {
        return Math.abs(velX) > Math.abs(velY);
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distX, float distY) {
        return Math.abs(distX) > Math.abs(distY);
      }

      @Override
      public boolean onDown(MotionEvent e) {
        // Returning false means a DOWN alone never claims the gesture; only later movement can.
        return false;
      }
    });
    setOnTouchListener(this::onTouch);
  }

  private boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      view.getParent().requestDisallowInterceptTouchEvent(false);
    }
    // An UP that has not moved beyond the touch slop since the down is handled as a click.
    if(event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < touchSlop
        && Math.abs(event.getY() - downY) < touchSlop) {
      performClick();
    }
    // Passes every event to the pager's normal touch handling, so a tap still reaches it after
    // performClick.
    return super.onTouchEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downY = ev.getY();
    }
    // With paging disabled the detector is skipped, so only the superclass can intercept.
    boolean horizontal = pagingEnabled && gestureDetector.onTouchEvent(ev);
    if (horizontal) {
      // Claims the gesture once it is a horizontal drag so a scrolling parent cannot take it mid-swipe.
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    return horizontal || super.onInterceptTouchEvent(ev);
  }

  /**
   * ImageSlider passes true only when there are at least two images.
   */
  public void setPagingEnabled(boolean enabled) {
    this.pagingEnabled = enabled;
  }
}
