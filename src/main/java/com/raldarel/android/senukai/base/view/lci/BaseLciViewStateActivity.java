/*
 * Base activity for loading, content and info screens with a saved view state, dependency
 * injection, permission handling and a lazily built delegate. onCreate injects before the
 * superclass creates and then starts the delegate with the saved bundle. onResume resumes the
 * delegate and then tells the presenter the view is loaded. updateLoadedData writes new data into
 * the view state.
 */
package com.raldarel.android.senukai.base.view.lci;

import android.os.Bundle;
import android.view.View;

import com.raldarel.android.senukai.base.presenter.BaseLciPresenter;
import com.raldarel.android.senukai.base.view.BaseActivityDelegate;
import com.raldarel.android.senukai.base.view.BaseActivityDelegateImpl;
import com.raldarel.android.senukai.base.view.BaseDaggerActivity;
import com.raldarel.android.senukai.base.view.BasePermissionProvider;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.ui.SenukaiApplication;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseLciViewStateActivity<
        C extends View, M, V extends BaseMvpLciView<M>,
        P extends BaseLciPresenter<V, M>> extends MvpLciViewStateActivity<C, M, V, P>
        implements BaseDaggerActivity, BasePermissionProvider {

    /**
     * Filled on the first getBaseDelegate call; navigateUp reads it directly and so needs onCreate
     * to have run.
     */
    public BaseActivityDelegate baseDelegate;

    @Override
    public PermissionHelper getPermissionHelper() {
        return getBaseDelegate().getPermissionHelper();
    }

    public SenukaiApplication getSenukaiApplication() {
        // The cast assumes the manifest's application class is SenukaiApplication; otherwise it
        // throws ClassCastException.
        return (SenukaiApplication) getApplication();
    }

    public void navigateUp() {
        baseDelegate.navigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected members exist before the superclass's
        // creation steps run.
        injectComponent(getComponent());
        super.onCreate(savedInstanceState);
        getBaseDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // The permission helper sees the result before the superclass.
        getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseDelegate().onResume();
        // Runs on every resume, after the delegate.
        presenter.onViewLoaded();
    }

    @Override
    public LciViewState<M, V> getViewState() {
        // Unchecked cast; valid only while the created view state is an LciViewState.
        return (LciViewState<M, V>) super.getViewState();
    }

    public void updateLoadedData(M data) {
        // Stores the data as the content state so a restored view state reflects it.
        getViewState().setStateShowContent(data);
    }

    public BaseActivityDelegate createBaseDelegate() {
        return new BaseActivityDelegateImpl(this);
    }

    public BaseActivityDelegate getBaseDelegate() {
        // Built once and cached; createBaseDelegate is consulted only on this first call.
        if (baseDelegate == null) {
            baseDelegate = createBaseDelegate();
        }
        return baseDelegate;
    }
}
