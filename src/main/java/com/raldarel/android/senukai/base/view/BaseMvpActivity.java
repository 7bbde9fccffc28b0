/*
 * Base activity for MVP screens that injects dependencies before the superclass creates its state
 * and lazily builds a BaseActivityDelegate, which receives create, resume and navigate-up. A
 * Handler made with the activity is lent to ARUtils for availability checks and cleared on
 * destroy. On resume, after the delegate, the presenter is told the view is loaded.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.base.view.androidx.MvpActivity;
import com.raldarel.android.senukai.ui.SenukaiApplication;
import com.raldarel.android.senukai.utils.ARUtils;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseMvpActivity<V extends BaseMvpView, P extends BasePresenter<V>> extends MvpActivity<V, P>
        implements BaseDaggerActivity, BasePermissionProvider, BaseAvailabilityChecker {

    /**
     * Bound to the looper of the thread that constructs the activity; onDestroy removes every
     * pending callback and message posted to it.
     */
    public final Handler handler = new Handler();
    public BaseActivityDelegate baseDelegate;

    public SenukaiApplication getSenukaiApplication() {
        return (SenukaiApplication) getApplication();
    }

    public BaseActivityDelegate createBaseDelegate() {
        return new BaseActivityDelegateImpl(this);
    }

    /**
     * Created on first call, and onCreate is the first caller in the normal lifecycle.
     */
    public BaseActivityDelegate getBaseDelegate() {
        if (baseDelegate == null) {
            baseDelegate = createBaseDelegate();
        }
        return baseDelegate;
    }

    @Override
    public PermissionHelper getPermissionHelper() {
        return getBaseDelegate().getPermissionHelper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields already exist when the
        // superclass's creation steps run.
        injectComponent(getComponent());
        super.onCreate(savedInstanceState);
        getBaseDelegate().onCreate(savedInstanceState);
    }

    public void navigateUp() {
        // Reads the field directly, so it needs getBaseDelegate to have run already, as onCreate
        // does.
        baseDelegate.navigateUp();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void isARAvailable(AvailabilityCallback availabilityCallback) {
        ARUtils.isARAvailable(availabilityCallback, this, handler);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission helper sees the result before the superclass does.
        getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseDelegate().onResume();
        // Needs presenter to be non-null by resume, or this throws NullPointerException.
        presenter.onViewLoaded();
    }
}
