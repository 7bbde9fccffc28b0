/*
 * Activity base that hands toolbar handling to a BaseToolbarActivityDelegate built with the
 * back-icon choice from navigationBackRequired. setContentView inflates the layout first, then
 * lets the delegate find and wire the toolbar. Menu item selections go to the delegate first and
 * reach the framework only when the delegate declines them.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public abstract class BaseToolbarActivity extends BaseActivity {

  @Override
  public BaseToolbarActivityDelegate createBaseDelegate() {
    return new BaseToolbarActivityDelegateImpl(this, navigationBackRequired());
  }

  /**
   * Override to return false to suppress the back icon; it is read only once, when the delegate is
   * built.
   */
  public boolean navigationBackRequired() {
    return true;
  }

  @Override
  public BaseToolbarActivityDelegate getBaseDelegate() {
    // The cast holds because createBaseDelegate here returns a toolbar delegate.
    return (BaseToolbarActivityDelegate) super.getBaseDelegate();
  }

  public Toolbar getToolbar() {
    return getBaseDelegate().getToolbar();
  }

  @Override
  public void setTitle(CharSequence title) {
    getBaseDelegate().setTitle(title);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    getBaseDelegate().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  public void setToolbarColor(int color) {
    getBaseDelegate().setToolbarColor(color);
  }

  public void setToolbarNavigationClickListener(View.OnClickListener listener) {
    getBaseDelegate().setToolbarNavigationClickListener(listener);
  }

  public void setToolbarNavigationIcon(@DrawableRes int iconRes) {
    getBaseDelegate().setToolbarNavigationIcon(iconRes);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Short-circuit: super runs only for items the delegate does not handle, which is every item
    // except home.
    return getBaseDelegate().onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    // super must run first so the layout exists when the delegate searches it for the toolbar.
    super.setContentView(layoutResID);
    getBaseDelegate().setContentView(layoutResID);
  }
}
