/*
 * Fragment base that injects from its host activity's component in onAttach and takes the
 * permission helper from the host. Both lookups cast getActivity to the required interface. They
 * throw IllegalStateException when the host lacks it, including when no activity is attached,
 * since instanceof is false for null.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.base.view.androidx.MvpViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseViewStateFragment<V extends BaseMvpView, P extends BasePresenter<V>>
    extends MvpViewStateFragment<V, P> {

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so getActivity already returns the host.
    injectComponent(getDaggerActivity().getComponent());
  }

  @Override
  public BaseDaggerActivity getDaggerActivity() {
    FragmentActivity activity = getActivity();
    // A null activity also fails this check and throws.
    if (!(activity instanceof BaseDaggerActivity)) {
      throw new IllegalStateException("Fragment must be placed in DaggerActivity!");
    } else {
      return (BaseDaggerActivity) activity;
    }
  }

  @Override
  public BasePermissionProvider getPermissionProvider() {
    FragmentActivity activity = getActivity();
    if (!(activity instanceof BasePermissionProvider)) {
      throw new IllegalStateException("Fragment must be placed in BasePermissionProvider!");
    } else {
      return (BasePermissionProvider) activity;
    }
  }

  @Override
  public PermissionHelper getPermissionHelper() {
    return getPermissionProvider().getPermissionHelper();
  }

  @Override
  public abstract void onNewViewStateInstance();

  @Override
  public abstract void injectComponent(BaseActivityComponent component);

}
