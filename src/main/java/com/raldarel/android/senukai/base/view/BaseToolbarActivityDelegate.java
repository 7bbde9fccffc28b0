/*
 * Contract for a delegate that owns an activity's toolbar, covering its title, colour, navigation
 * icon and listener, menu selections, and setup after content is set.
 */
package com.raldarel.android.senukai.base.view;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

public interface BaseToolbarActivityDelegate extends BaseActivityDelegate {

  Toolbar getToolbar();

  void setTitle(CharSequence title);

  void setToolbarColor(int color);

  void setToolbarNavigationClickListener(View.OnClickListener listener);

  void setToolbarNavigationIcon(@DrawableRes int iconRes);

  boolean onOptionsItemSelected(MenuItem item);

  /**
   * Called after the activity has set its layout, so implementations can look the toolbar up in
   * it.
   */
  void setContentView(@LayoutRes int layoutResID);

}
