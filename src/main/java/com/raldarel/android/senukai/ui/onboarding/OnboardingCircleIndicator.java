/*
 * A horizontal row of dot views that marks the current ViewPager page, with one dot for every page
 * after the first. Page p maps to child p - 1, so page 0 highlights no dot. setViewPager builds
 * the dots, attaches a page listener and an adapter observer, then marks the current page. The
 * listener swaps drawables and plays alpha animations on the old and new dots, and the observer
 * rebuilds the dots when the page count changes. checkIndicatorConfig fills in default sizes and
 * recreates the four animators, so sizes given to configureIndicator reach only dots built
 * afterwards.
 */
package com.raldarel.android.senukai.ui.onboarding;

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

public class OnboardingCircleIndicator extends LinearLayout {

  public ViewPager viewPager;
  /**
   * -1 means unset. checkIndicatorConfig replaces any negative value with its default in pixels.
   */
  public int indicatorMargin = -1;
  public int indicatorWidth = -1;
  public int indicatorHeight = -1;
  /**
   * Holds a page index, not a child index. -1 means no page is selected.
   */
  public int selectedPosition = -1;

  /**
   * The select and deselect animators run on page changes. The two below are used only when dots
   * are first built.
   */
  public Animator selectAnimator;
  public Animator deselectAnimator;
  public Animator selectedAnimator;
  public Animator unselectedAnimator;

  public final ViewPager.OnPageChangeListener pageChangeListener =
      new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // Empty
        }

        @Override
        public void onPageSelected(int position) {
          // With no adapter or no pages there are no dots to update, and selectedPosition is left
          // unchanged.
          if (viewPager.getAdapter() == null
              || viewPager.getAdapter().getCount() <= 0) {
            return;
          }

          // end jumps the alpha to its final value of 1 before cancel. This way the earlier target
          // is not left part-faded when the animator is retargeted.
          if (deselectAnimator.isRunning()) {
            deselectAnimator.end();
            deselectAnimator.cancel();
          }

          if (selectAnimator.isRunning()) {
            selectAnimator.end();
            selectAnimator.cancel();
          }

          View currentIndicator;
          // Page 0 and -1 have no dot. For example, selectedPosition 3 resets child 2.
          if (selectedPosition >= 1) {
            currentIndicator = getChildAt(selectedPosition - 1);
            if (currentIndicator != null) {
              currentIndicator.setBackgroundResource(R.drawable.indicator_bg_unselected);
              deselectAnimator.setTarget(currentIndicator);
              deselectAnimator.start();
            }
          }

          // For position 0 this asks for child -1, which getChildAt returns as null, so no dot is
          // highlighted.
          currentIndicator = getChildAt(position - 1);
          if (currentIndicator != null) {
            currentIndicator.setBackgroundResource(R.drawable.indicator_bg_selected);
            selectAnimator.setTarget(currentIndicator);
            selectAnimator.start();
          }

          // The position is stored even when it has no dot, so the next page change knows which
          // dot to reset.
          selectedPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          // Empty
        }
      };

  public final DataSetObserver dataSetObserver =
      new DataSetObserver() {
        @Override
        public void onChanged() {
          super.onChanged();
          int newCount = viewPager.getAdapter().getCount();
          int currentCount = getChildCount();
          // If there are already pages - 1 dots, nothing is rebuilt. Example: 5 pages and 4 dots
          // returns here.
          if (newCount - 1 == currentCount) {
            return;
          } else if (selectedPosition < newCount) {
            selectedPosition = viewPager.getCurrentItem();
          } else {
            selectedPosition = -1;
          }
          createIndicators();
        }
      };

  public OnboardingCircleIndicator(Context context) {
    super(context);
    init(context, null);
  }

  public OnboardingCircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void addIndicator(@DrawableRes int backgroundDrawableId, Animator
      animator) {
    // One animator is shared by every dot of the same kind, so any running use is finished before
    // it is pointed at the new dot.
    if (animator.isRunning()) {
      animator.end();
      animator.cancel();
    }

    View indicator = new View(getContext());
    indicator.setBackgroundResource(backgroundDrawableId);
    // addView with a width and a height creates LinearLayout.LayoutParams, which is why the cast
    // below holds.
    addView(indicator, indicatorWidth, indicatorHeight);
    final LayoutParams params = (LayoutParams) indicator.getLayoutParams();
    params.leftMargin = indicatorMargin;
    params.rightMargin = indicatorMargin;
    indicator.setLayoutParams(params);
    animator.setTarget(indicator);
    animator.start();
  }

  private void checkIndicatorConfig(Context context) {
    // Only negative sizes fall back to the dip defaults, so 0 is kept as a real size.
    indicatorWidth =
        (indicatorWidth < 0) ? dip2px(DEFAULT_INDICATOR_WIDTH) : indicatorWidth;
    indicatorHeight =
        (indicatorHeight < 0)
            ? dip2px(DEFAULT_INDICATOR_HEIGHT)
            : indicatorHeight;
    indicatorMargin =
        (indicatorMargin < 0) ? dip2px(DEFAULT_INDICATOR_MARGIN) : indicatorMargin;

    // The select animation fades alpha 1 to 0.5 to 1 over 250 ms. The selected animator has the
    // same curve with zero duration, for dots built already selected.
    selectAnimator = createAnimatorOut();
    selectedAnimator = createAnimatorOut();
    selectedAnimator.setDuration(0);
    deselectAnimator = createAnimatorIn();
    unselectedAnimator = createAnimatorIn();
    unselectedAnimator.setDuration(0);
  }

  private Animator createAnimatorIn() {
    // The target is null here and is set with setTarget before each start.
    return ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0.2f, 1f).setDuration(0);
  }

  private Animator createAnimatorOut() {
    return ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0.5f, 1f).setDuration(250);
  }

  private void createIndicators() {
    removeAllViews();
    // There is one dot fewer than there are pages. Example: 4 pages give 3 dots, and 1 page gives
    // 0, which leaves the row empty.
    int count = viewPager.getAdapter().getCount() - 1;

    if (count <= 0) {
      return;
    }

    int currentItem = viewPager.getCurrentItem();

    for (int i = 0; i < count; i++) {
      int drawableId = R.drawable.indicator_bg_unselected;
      // The dot for page currentItem gets the selected drawable. Example: currentItem 2 marks dot
      // index 1.
      if (currentItem - 1 == i) {
        drawableId = R.drawable.indicator_bg_selected;
        addIndicator(drawableId, selectedAnimator);
      } else {
        addIndicator(drawableId, unselectedAnimator);
      }
    }
  }

  private void init(Context context, AttributeSet attrs) {
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
    checkIndicatorConfig(context);
  }

  public void configureIndicator(int indicatorWidth, int indicatorHeight, int indicatorMargin) {
    this.indicatorWidth = indicatorWidth;
    this.indicatorHeight = indicatorHeight;
    this.indicatorMargin = indicatorMargin;
    // Passing a negative value restores that default. The animators are rebuilt too, and existing
    // dots keep their sizes until createIndicators runs again.
    checkIndicatorConfig(getContext());
  }

  public int dip2px(float dpValue) {
    final float scale = getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10 dp at density 2.75
    // gives 27.5 + 0.5, which becomes 28.
    return (int) (dpValue * scale + 0.5f);
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    // With a null pager or a null adapter, only the reference is stored, and no dots, listener or
    // observer are set up.
    if (this.viewPager != null && viewPager.getAdapter() != null) {
      createIndicators();
      // Removing before adding keeps repeated calls from registering the listener more than once.
      this.viewPager.removeOnPageChangeListener(pageChangeListener);
      this.viewPager.addOnPageChangeListener(pageChangeListener);
      // A DataSetObservable rejects the same observer registered twice, so any earlier
      // registration is removed first.
      try {
        this.viewPager.getAdapter().unregisterDataSetObserver(dataSetObserver);
      } catch (IllegalStateException ignored) {
        // Not registered yet.
      }
      this.viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
      // Called directly because the listener only fires on later page changes. This syncs
      // selectedPosition and the highlight with the current page.
      this.pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
    }
  }

  /**
   * These defaults are in dp and are converted with dip2px.
   */
  private static final float DEFAULT_INDICATOR_WIDTH = 10;
  private static final float DEFAULT_INDICATOR_HEIGHT = 10;
  private static final float DEFAULT_INDICATOR_MARGIN = 5;
}
