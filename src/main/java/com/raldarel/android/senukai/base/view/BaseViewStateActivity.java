/*
 * Mosby view-state activity base that also serves as the Dagger host and permission provider for
 * its views and fragments. A delegate from the overridable createBaseDelegate is created on first
 * use and receives onCreate, onResume and permission handling. Injection runs before
 * super.onCreate. Each resume also tells the presenter that the view has loaded.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;
import android.os.Bundle;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.base.view.androidx.MvpViewStateActivity;
import com.raldarel.android.senukai.ui.SenukaiApplication;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseViewStateActivity<V extends BaseMvpView, P extends BasePresenter<V>>
    extends MvpViewStateActivity<V, P>
    implements BaseDaggerActivity, BasePermissionProvider {

  public BaseActivityDelegate delegate;

  @Override
  public abstract void onNewViewStateInstance();

  /**
   * Uses the field directly, relying on onCreate having created the delegate through
   * getBaseDelegate.
   */
  public void navigateUp() {
    delegate.navigateUp();
  }

  public BaseActivityDelegate createBaseDelegate() {
    return new BaseActivityDelegateImpl(this);
  }

  public BaseActivityDelegate getBaseDelegate() {
    if (delegate == null) {
      delegate = createBaseDelegate();
    }
    return delegate;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injected fields are set before the superclass creation step runs.
    injectComponent(getComponent());
    super.onCreate(savedInstanceState);
    getBaseDelegate().onCreate(savedInstanceState);
  }

  public Context getContext() {
    return this;
  }

  @Override
  public PermissionHelper getPermissionHelper() {
    return getBaseDelegate().getPermissionHelper();
  }

  @Override
  public void onResume() {
    super.onResume();
    getBaseDelegate().onResume();
    // Runs on every resume, after the delegate's onResume, not only the first time.
    presenter.onViewLoaded();
  }

  public SenukaiApplication getSenukaiApplication() {
    return (SenukaiApplication) getApplication();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    // The helper receives permission results before the superclass does.
    getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
