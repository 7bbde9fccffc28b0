/*
 * The calls OnboardingContainerPresenter makes on the pager screen: reading the position and page
 * count, moving between pages, and closing either plainly or with an animation from a point.
 */
package com.raldarel.android.senukai.ui.onboarding;

import android.graphics.Point;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface OnboardingContainerView extends BaseMvpView {

  void moveTo(int position);

  void moveToNext();

  int getScreenCount();

  int getPosition();

  void finishAnimated(Point location);

  void close();
}
