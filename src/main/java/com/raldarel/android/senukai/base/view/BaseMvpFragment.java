/*
 * Fragment base over MvpFragment that takes both dependency injection and permission access from
 * the host activity. Each attach injects from the host's BaseDaggerActivity component.
 * getPermissionHelper returns the helper of the host as a BasePermissionProvider, which
 * BaseMvpActivity implements.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.base.view.androidx.MvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseMvpFragment<V extends BaseMvpView, P extends BasePresenter<V>>
        extends MvpFragment<V, P> {

    @Override
    public BaseDaggerActivity getDaggerActivity() {
        // A detached fragment or a host without the interface leads to IllegalStateException.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseDaggerActivity) {
            return (BaseDaggerActivity) activity;
        } else {
            throw new IllegalStateException("Fragment must be placed in DaggerActivity!");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on every attach, after super.onAttach has bound the host.
        injectComponent(getDaggerActivity().getComponent());
    }

    @Override
    public abstract void injectComponent(BaseActivityComponent baseActivityComponent);

    @Override
    public PermissionHelper getPermissionHelper() {
        // The host is looked up on each call, so calling this while detached throws
        // IllegalStateException.
        return getPermissionProvider().getPermissionHelper();
    }

    @Override
    public BasePermissionProvider getPermissionProvider() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BasePermissionProvider) {
            return (BasePermissionProvider) activity;
        } else {
            throw new IllegalStateException("Fragment must be placed in BasePermissionProvider!");
        }
    }
}
