/*
 * Base activity for screens that switch between loading, content and error views and keep that
 * state in a saved view state. It adds dependency injection, permission handling and a lazily
 * built delegate for shared activity behaviour. onCreate injects before the superclass creates and
 * then passes the saved bundle to the delegate. onResume resumes the delegate and then tells the
 * presenter the view is loaded. Subclasses supply loadData and setData, and can override
 * animateShowContent to drop the animated switch.
 */
package com.raldarel.android.senukai.base.view.lce;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.raldarel.android.senukai.base.presenter.BaseLcePresenter;
import com.raldarel.android.senukai.base.view.BaseActivityDelegate;
import com.raldarel.android.senukai.base.view.BaseActivityDelegateImpl;
import com.raldarel.android.senukai.base.view.BaseDaggerActivity;
import com.raldarel.android.senukai.base.view.BaseMvpLceView;
import com.raldarel.android.senukai.base.view.BasePermissionProvider;
import com.raldarel.android.senukai.base.view.androidx.MvpLceViewStateActivity;
import com.raldarel.android.senukai.utils.PermissionHelper;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;

public abstract class BaseLceViewStateActivity<
        CV extends View, M, V extends BaseMvpLceView<M>,
        P extends BaseLcePresenter<V, M>> extends MvpLceViewStateActivity<CV, M, V, P> implements
        BaseDaggerActivity, BasePermissionProvider {

    /**
     * Filled on the first getBaseDelegate call; navigateUp and getContext read this field
     * directly, so they need onCreate, which calls getBaseDelegate, to have run first.
     */
    public BaseActivityDelegate baseDelegate;

    @Override
    public void animateContentViewIn() {
        // With animation on, the superclass runs the transition; otherwise the views below are
        // switched at once.
        if (animateShowContent()) {
            super.animateContentViewIn();
            return;
        }

        // When content is already visible, only the error and loading views are hidden and content
        // visibility is left as is.
        if (contentView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public Context getContext() {
        return baseDelegate.getContext();
    }

    @Override
    public PermissionHelper getPermissionHelper() {
        return getBaseDelegate().getPermissionHelper();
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
        // The delegate is started after the superclass so the activity itself is already created.
        getBaseDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // The permission helper receives the result before the superclass does.
        getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseDelegate().onResume();
        // Runs on every resume, after the delegate, so each return to the screen notifies the
        // presenter again.
        presenter.onViewLoaded();
    }

    public void updateLoadedData(M data) {
        // Records the data as the content state in the view state, so a restored state reflects
        // it.
        getViewState().setStateShowContent(data);
    }

    @Override
    public abstract void loadData(boolean pullToRefresh);

    @Override
    public abstract void setData(M data);

    @Override
    public LceViewState<M, V> getViewState() {
        // Unchecked cast; it holds only while the view state this activity creates is an
        // LceViewState.
        return (LceViewState<M, V>) super.getViewState();
    }

    public boolean animateShowContent() {
        // Default true uses the superclass animation; return false for the instant switch in
        // animateContentViewIn.
        return true;
    }

    public BaseActivityDelegate createBaseDelegate() {
        // Factory used by getBaseDelegate; subclasses override it to supply a different delegate
        // type.
        return new BaseActivityDelegateImpl(this);
    }

    public BaseActivityDelegate getBaseDelegate() {
        // Built once and cached, so later calls and overrides of createBaseDelegate see the same
        // instance.
        if (baseDelegate == null) {
            baseDelegate = createBaseDelegate();
        }
        return baseDelegate;
    }
}
