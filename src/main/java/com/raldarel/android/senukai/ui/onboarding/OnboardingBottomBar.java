/*
 * A custom bottom bar for onboarding: it inflates a layout with a circle indicator and next and
 * skip buttons, sends button clicks to a presenter, and exposes setters that the presenter uses to
 * restyle those views. Each click is turned into the centre point of the clicked button and passed
 * to the presenter's next or skip method. The presenter comes from the injected lazyPresenter
 * field. injectComponent must therefore fill that field before createPresenter reads it.
 */
package com.raldarel.android.senukai.ui.onboarding;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.ViewPager;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFrameLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

import dagger.Lazy;

public class OnboardingBottomBar extends BaseMvpFrameLayout<OnboardingBottomBarView,
    OnboardingBottomBarPresenter> implements OnboardingBottomBarView {

  public OnboardingCircleIndicator indicator;
  public Button nextButton;
  public Button skipButton;

  /**
   * Set by member injection and read only in createPresenter, so the presenter is first built when
   * createPresenter calls get.
   */
  public Lazy<OnboardingBottomBarPresenter> lazyPresenter;

  public OnboardingBottomBar(Context context) {
    super(context);
    // Every constructor calls init, so the child views and click listeners exist however the view
    // is created.
    init();
  }

  public OnboardingBottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public OnboardingBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public OnboardingBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private Point getActionCenter(final View view) {
    return new Point(getActionCenterX(view), getActionCenterY(view));
  }

  /**
   * The x value is the parent's left edge plus the button's getLeft (relative to its direct
   * parent) plus half its width. Example: parent left 0, button left 40, width 100 gives 90.
   */
  private int getActionCenterX(final View view) {
    int newDx = ((View) getParent()).getLeft();
    newDx += view.getLeft();
    return newDx + view.getWidth() / 2;
  }

  private int getActionCenterY(final View view) {
    // The y value is counted up from the parent's bottom edge. Example: parent bottom 1000, button
    // bottom 120, height 48 gives 880 + 24 = 904.
    int newDy = ((View) getParent()).getBottom() - view.getBottom();
    return newDy + view.getHeight() / 2;
  }

  private void init() {
    // The layout is inflated into this view, so findViewById can find the three children by their
    // ids only after this call.
    inflate(getContext(), R.layout.view_onboarding_bottom_bar, this);
    indicator = findViewById(R.id.indicators);
    nextButton = findViewById(R.id.next);
    skipButton = findViewById(R.id.skip);
    nextButton.setOnClickListener(this::dispatchNext);
    skipButton.setOnClickListener(this::dispatchSkip);
  }

  private void dispatchNext(final View view) {
    // The clicked view argument is not used, and the point is always taken from nextButton. The
    // same holds for skipButton in dispatchSkip.
    presenter.next(getActionCenter(nextButton));
  }

  private void dispatchSkip(final View view) {
    presenter.skip(getActionCenter(skipButton));
  }

  /**
   * The cast means the bar can only be injected by OnboardingInjection.Component. Any other
   * component type throws ClassCastException.
   */
  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((OnboardingInjection.Component) component).inject(this);
  }

  @Override
  public void setIndicatorAlpha(float alpha) {
    indicator.setAlpha(alpha);
  }

  @Override
  public void setNextText(CharSequence text) {
    nextButton.setText(text);
  }

  @Override
  public void setNextTextColor(int textColor) {
    nextButton.setTextColor(textColor);
  }

  @Override
  public void setSkipText(CharSequence text) {
    skipButton.setText(text);
  }

  @Override
  public void setSkipTextColor(@ColorInt int color) {
    skipButton.setTextColor(color);
  }

  @Override
  public void setViewPager(ViewPager viewPager) {
    indicator.setViewPager(viewPager);
  }

  @Override
  public OnboardingBottomBarPresenter createPresenter() {
    // Each call to get on the same Lazy returns the same presenter instance.
    return lazyPresenter.get();
  }

  /**
   * The static entry points of the shared click dispatchers: the skip and next buttons.
   */
  public static void onSkipClick(OnboardingBottomBar bar, View view) {
    bar.dispatchSkip(view);
  }

  public static void onNextClick(OnboardingBottomBar bar, View view) {
    bar.dispatchNext(view);
  }
}
