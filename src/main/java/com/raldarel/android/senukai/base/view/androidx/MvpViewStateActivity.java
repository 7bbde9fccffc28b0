/*
 * Replaces MvpActivity's delegate with a view-state delegate and holds the view state and the
 * restoring flag that this delegate reads and writes. Subclasses create the view state, and the
 * delegate stores it here, saves it with the activity and replays it on the view.
 */
package com.raldarel.android.senukai.base.view.androidx;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpViewStateDelegateImpl;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

/**
 * Mosby's MvpViewStateActivity on AndroidX: the view state is saved with the activity and shown
 * again before the presenter is asked for new data.
 */
public abstract class MvpViewStateActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpActivity<V, P> implements ActivityMvpViewStateDelegateCallback<V, P> {
    protected ViewState<V> viewState;
    /**
     * Set by the delegate while a saved view state is being applied; show methods check it to skip
     * one-off effects such as toasts.
     */
    protected boolean restoringViewState = false;

    @NonNull @Override protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        // Builds the view-state delegate into the parent's mvpDelegate field on first use, so no
        // plain delegate is ever created.
        if (mvpDelegate == null) {
            mvpDelegate = new ActivityMvpViewStateDelegateImpl<>(this);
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
     * Nothing extra to do after a restore; applying the view state is all the screen needs.
     */
    @Override public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }
}
