/*
 * Replaces MvpFragment's delegate with a view-state delegate, so each lifecycle forward in
 * MvpFragment reaches a delegate that also saves and restores the view state. The view state and
 * the restoring flag live here, and the delegate sets both.
 */
package com.raldarel.android.senukai.base.view.androidx;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpViewStateDelegateImpl;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

/**
 * Mosby's MvpViewStateFragment on AndroidX: the view state is saved with the fragment and shown
 * again before the presenter is asked for new data.
 */
public abstract class MvpViewStateFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFragment<V, P> implements BaseMvpViewStateDelegateCallback<V, P> {
    protected ViewState<V> viewState;
    /**
     * True only while the delegate applies a restored view state; subclasses read it through
     * isRestoringViewState to skip one-off effects.
     */
    private boolean restoringViewState = false;

    @NonNull @Override protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        // Every MvpFragment override goes through this getter, so they all reach the view-state
        // delegate and never a plain one.
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentMvpViewStateDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @Override public ViewState<V> getViewState() {
        return viewState;
    }

    @Override public void setViewState(ViewState<V> viewState) {
        this.viewState = viewState;
    }

    @Override public void setRestoringViewState(boolean restoringViewState) {
        this.restoringViewState = restoringViewState;
    }

    @Override public boolean isRestoringViewState() {
        return restoringViewState;
    }

    /**
     * Nothing extra to do after a restore; the applied view state is enough.
     */
    @Override public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }
}
