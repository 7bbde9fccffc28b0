/*
 * Adds view-state recording to MvpLciActivity: each show method lets the parent switch the views,
 * then writes the same state into an LciViewState. The view-state delegate, built lazily into the
 * parent's field, saves that state and replays it after a restore while restoringViewState is
 * true. When there is nothing to restore, it calls onNewViewStateInstance.
 */
package com.raldarel.android.senukai.base.view.lci;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpViewStateDelegateImpl;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;

/**
 * Loading/content/info activity whose view state records each state it shows, so the screen is
 * shown again as it was after a configuration change. A fresh instance starts a full load.
 */
public abstract class MvpLciViewStateActivity<C extends android.view.View, M,
        V extends BaseMvpLciView<M>, P extends MvpPresenter<V>> extends MvpLciActivity<C, M, V, P>
        implements ActivityMvpViewStateDelegateCallback<V, P> {

    /**
     * Typed as LciViewState so the show methods can call the typed setters without a cast.
     */
    protected LciViewState<M, V> viewState;
    protected boolean restoringViewState = false;

    @NonNull
    @Override
    protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new ActivityMvpViewStateDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @Override
    public abstract LciViewState<M, V> createViewState();

    public abstract M getData();

    @Override
    public ViewState<V> getViewState() {
        return viewState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setViewState(ViewState<V> viewState) {
        // The cast holds for view states made by createViewState; any other ViewState type throws
        // ClassCastException here.
        this.viewState = (LciViewState<M, V>) viewState;
    }

    @Override
    public void setRestoringViewState(boolean restoringViewState) {
        this.restoringViewState = restoringViewState;
    }

    @Override
    public boolean isRestoringViewState() {
        return restoringViewState;
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh screen starts with a full load, not a refresh.
        loadData(false);
    }

    @Override
    public void showContent() {
        // The parent switches the views first, and the state is recorded only after that call
        // returns.
        super.showContent();
        // getData must return the data just shown, since this value is what gets stored.
        viewState.setStateShowContent(getData());
    }

    @Override
    public void showError(InfoState state, boolean pullToRefresh) {
        super.showError(state, pullToRefresh);
        // The caller's pullToRefresh is kept as given; on restore the view state checks again
        // whether data exists to keep under the error.
        viewState.setStateShowError(state, pullToRefresh);
    }

    @Override
    public void showInfo(InfoState state, boolean pullToRefresh) {
        super.showInfo(state, pullToRefresh);
        viewState.setStateShowInfo(state, pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        viewState.setStateShowLoading(pullToRefresh);
    }

    @Override
    public void showLightError(String text) {
        // A restored error is shown again as state, not as a second toast.
        if (!isRestoringViewState()) {
            super.showLightError(text);
        }
    }
}
