/*
 * The calls a presenter can make to restyle the onboarding bottom bar and to bind its page
 * indicator to a ViewPager. OnboardingBottomBar implements this interface.
 */
package com.raldarel.android.senukai.ui.onboarding;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.ViewPager;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface OnboardingBottomBarView extends BaseMvpView {

  void setIndicatorAlpha(float alpha);

  void setNextText(CharSequence text);

  void setNextTextColor(@ColorInt int color);

  void setSkipText(CharSequence text);

  void setSkipTextColor(@ColorInt int color);

  void setViewPager(ViewPager viewPager);
}
