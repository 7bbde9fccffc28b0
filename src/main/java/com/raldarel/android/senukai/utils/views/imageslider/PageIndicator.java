/*
 * Contract for a page indicator that follows a ViewPager: it is bound to the pager, receives its
 * page changes and can set the current item.
 */
package com.raldarel.android.senukai.utils.views.imageslider;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
  void notifyDataSetChanged();

  void setCurrentItem(int item);

  void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

  void setViewPager(ViewPager view);

  void setViewPager(ViewPager view, int initialPosition);
}
