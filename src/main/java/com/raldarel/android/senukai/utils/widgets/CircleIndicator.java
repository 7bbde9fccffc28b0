/*
 * Draws one dot per page of a ViewPager in a centred horizontal row and highlights the dot of the
 * selected page. setViewPager builds the dots from the adapter's count and registers a page change
 * listener and a data set observer. The listener swaps backgrounds and fades the previous and new
 * dots, and the observer rebuilds the row when the page count changes. lastPosition links the two:
 * it records the highlighted dot so the next selection can dim it, and it is reset for a new pager
 * or when it may point past a new count. checkIndicatorConfig supplies sizes and animators and
 * must run before any dot is added.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.raldarel.android.senukai.R;

public class CircleIndicator extends LinearLayout {
  /**
   * Negative values in these three fields mean the defaults: 6dp wide and high with 3dp side
   * margins.
   */
  public int indicatorMargin = -1;
  public int indicatorWidth = -1;
  public int indicatorHeight = -1;
  public Animator selectedAnimator;
  public Animator selectedInstantAnimator;
  public Animator unselectedAnimator;
  public Animator unselectedInstantAnimator;
  /**
   * Child index of the highlighted dot, or -1 when none is highlighted.
   */
  public int lastPosition = -1;
  public ViewPager viewPager;

  public CircleIndicator(Context context) {
    super(context);
    init(context, null);
  }

  public CircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void addIndicator(@DrawableRes int backgroundDrawableId, Animator animator) {
    // Ending a running animator applies its final alpha to its current target before it is moved
    // to the new dot.
    if (animator.isRunning()) {
      animator.end();
      animator.cancel();
    }

    View indicator = new View(getContext());
    indicator.setBackgroundResource(backgroundDrawableId);
    addView(indicator, indicatorWidth, indicatorHeight);
    LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
    layoutParams.rightMargin = indicatorMargin;
    layoutParams.leftMargin = indicatorMargin;
    indicator.setLayoutParams(layoutParams);
    // The instant animators have duration 0, so the dot's alpha jumps to its end value: 1 for the
    // selected dot, 0.2 for the others.
    animator.setTarget(indicator);
    animator.start();
  }

  private void checkIndicatorConfig(Context context) {
    indicatorWidth = (indicatorWidth < 0) ? dip2px(6) : indicatorWidth;
    indicatorHeight = (indicatorHeight < 0) ? dip2px(6) : indicatorHeight;
    indicatorMargin = (indicatorMargin < 0) ? dip2px(3) : indicatorMargin;

    // The selected animators fade alpha from 0.5 to 1 over 250 ms; the unselected ones drop it
    // from 1 to 0.2 with no duration, and the instant copies get duration 0 explicitly.
    selectedAnimator = createAnimatorOut();
    selectedInstantAnimator = createAnimatorOut();
    selectedInstantAnimator.setDuration(0);

    unselectedAnimator = createAnimatorIn();
    unselectedInstantAnimator = createAnimatorIn();
    unselectedInstantAnimator.setDuration(0);
  }

  private Animator createAnimatorIn() {
    return ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0.2f).setDuration(0);
  }

  private Animator createAnimatorOut() {
    return ObjectAnimator.ofFloat(null, View.ALPHA, 0.5f, 1f).setDuration(250);
  }

  public final ViewPager.OnPageChangeListener pageChangeListener =
      new ViewPager.OnPageChangeListener() {

        @Override public void onPageScrollStateChanged(int state) {
        }

        @Override public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        }

        @Override public void onPageSelected(int position) {
          // With no adapter, or an empty one, the dots stay as they are.
          if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
            return;
          }

          if (unselectedAnimator.isRunning()) {
            unselectedAnimator.end();
            unselectedAnimator.cancel();
          }

          if (selectedAnimator.isRunning()) {
            selectedAnimator.end();
            selectedAnimator.cancel();
          }

          // A dot was highlighted before: give it the unselected background and dim it.
          if (lastPosition >= 0) {
            View currentIndicator = getChildAt(lastPosition);
            currentIndicator.setBackgroundResource(R.drawable.circle_backgroud_unselected);
            unselectedAnimator.setTarget(currentIndicator);
            unselectedAnimator.start();
          }

          View selectedIndicator = getChildAt(position);
          selectedIndicator.setBackgroundResource(R.drawable.circle_backgroud_selected);
          selectedAnimator.setTarget(selectedIndicator);
          selectedAnimator.start();
          // Remembered so the next selection dims this dot.
          lastPosition = position;
        }
      };

  public final DataSetObserver dataSetObserver = new DataSetObserver() {
    @Override public void onChanged() {
      super.onChanged();
      int newCount = viewPager.getAdapter().getCount();
      int currentCount = getChildCount();
      // Rebuilds only when the page count changed. The highlight index becomes the current item if
      // the old one is still below the new count, else -1; e.g. 5 pages with lastPosition 4 shrunk
      // to 3 gives -1, so the next selection does not look up child 4.
      if (newCount == currentCount) {
        return;
      } else if (lastPosition < newCount) {
        lastPosition = viewPager.getCurrentItem();
      } else {
        lastPosition = -1;
      }
      // The rebuild marks the pager's current item with the selected background.
      createIndicators();
    }
  };

  public int dip2px(float dpValue) {
    float scale = getResources().getDisplayMetrics().density;
    // Rounds to the nearest pixel: at density 1.5, 6dp gives 9.5, truncated to 9, and 3dp gives
    // 5.0, i.e. 5.
    return (int) (dpValue * scale + 0.5f);
  }

  private void createIndicators() {
    // Old dots are cleared first; with zero pages the row stays empty.
    removeAllViews();
    int count = viewPager.getAdapter().getCount();
    if (count <= 0) {
      return;
    }
    int currentItem = viewPager.getCurrentItem();

    for (int i = 0; i < count; i++) {
      if (currentItem == i) {
        addIndicator(R.drawable.circle_backgroud_selected, selectedInstantAnimator);
      } else {
        addIndicator(R.drawable.circle_backgroud_unselected, unselectedInstantAnimator);
      }
    }
  }

  private void init(Context context, AttributeSet attrs) {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    // The size fields still hold -1 here, so the defaults are chosen.
    checkIndicatorConfig(context);
  }

  public void configureIndicator(int indicatorWidth, int indicatorHeight, int indicatorMargin) {
    this.indicatorWidth = indicatorWidth;
    this.indicatorHeight = indicatorHeight;
    this.indicatorMargin = indicatorMargin;
    // Negative arguments fall back to the defaults. Only dots added by the next rebuild get the
    // new sizes; existing dots keep theirs.
    checkIndicatorConfig(getContext());
  }

  public void setViewPager(ViewPager viewPager) {
    if (this.viewPager != null) {
      this.viewPager.removeOnPageChangeListener(pageChangeListener);
      if (this.viewPager.getAdapter() != null) {
        // Unregistering an observer that was never registered throws IllegalStateException, which
        // is ignored here.
        try {
          this.viewPager.getAdapter().unregisterDataSetObserver(dataSetObserver);
        } catch (IllegalStateException ignored) {
          // The observer was not registered with this adapter.
        }
      }
    }
    this.viewPager = viewPager;
    // Reset before the rebuild, so the first onPageSelected does not try to dim a dot that
    // belonged to the old pager.
    lastPosition = -1;
    if (viewPager != null && viewPager.getAdapter() != null) {
      createIndicators();
      // Removing first keeps at most one copy of the listener on the pager.
      this.viewPager.removeOnPageChangeListener(pageChangeListener);
      this.viewPager.addOnPageChangeListener(pageChangeListener);
      this.viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
      // Highlights the current page at once, fading it from 0.5 to full alpha, since no selection
      // event arrives for the page already shown.
      pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
    }
  }
}
