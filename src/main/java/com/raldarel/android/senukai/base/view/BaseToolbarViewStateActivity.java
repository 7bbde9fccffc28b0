/*
 * Toolbar-aware variant of BaseViewStateActivity: its lazily created delegate is a
 * BaseToolbarActivityDelegate, and toolbar calls, home-item handling and post-layout toolbar setup
 * go through it. Subclasses still supply onNewViewStateInstance.
 */
package com.raldarel.android.senukai.base.view;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.raldarel.android.senukai.base.presenter.BasePresenter;

public abstract class BaseToolbarViewStateActivity<V extends BaseMvpView, P extends BasePresenter<V>>
    extends BaseViewStateActivity<V, P> {

  @Override
  public BaseToolbarActivityDelegate createBaseDelegate() {
    return new BaseToolbarActivityDelegateImpl(this, navigationBackRequired());
  }

  /**
   * Read once, when getBaseDelegate first creates the delegate; false suppresses the back icon.
   */
  public boolean navigationBackRequired() {
    return true;
  }

  @Override
  public BaseToolbarActivityDelegate getBaseDelegate() {
    // The superclass creates the delegate through createBaseDelegate, which this class overrides,
    // so the cast holds.
    return (BaseToolbarActivityDelegate) super.getBaseDelegate();
  }

  public Toolbar getToolbar() {
    return getBaseDelegate().getToolbar();
  }

  @Override
  public void setTitle(CharSequence title) {
    getBaseDelegate().setTitle(title);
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
    // The delegate handles only home; other items fall through to super.
    return getBaseDelegate().onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    // The delegate's toolbar lookup needs the layout that super just set.
    super.setContentView(layoutResID);
    getBaseDelegate().setContentView(layoutResID);
  }

  @Override
  public abstract void onNewViewStateInstance();
}
