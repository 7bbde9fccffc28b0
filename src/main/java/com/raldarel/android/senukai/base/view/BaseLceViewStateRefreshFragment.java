package com.raldarel.android.senukai.base.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BaseLcePresenter;
import com.raldarel.android.senukai.base.view.lce.BaseLceViewStateFragment;

/**
 * Base class for Fragment that sets it's state according to LCE protocol
 * (Loading, Content, Error). It also colors
 * and updates swipe refreshable layout and implements {@link SwipeRefreshLayout.OnRefreshListener}
 * to show refresh state and load data on refresh.
 * @param <CV> content view
 * @param <M> data model
 * @param <V> mvp view
 * @param <P> presenter
 */
public abstract class BaseLceViewStateRefreshFragment<CV extends View, M, V extends BaseMvpLceView<M>,
        P extends BaseLcePresenter<V, M>> extends BaseLceViewStateFragment<CV, M, V, P>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Subclasses must return the same non-null layout on every call, since each LCE callback below
     * looks it up again.
     */
    public abstract SwipeRefreshLayout getSwipeRefreshView();

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A swipe gesture now calls onRefresh, which reloads with pullToRefresh set to true.
        getSwipeRefreshView().setOnRefreshListener(this);
        getSwipeRefreshView().setColorSchemeResources(R.color.colorAccent);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Content and error both end the refresh, so the spinner stops whichever way the load
        // finishes.
        getSwipeRefreshView().setRefreshing(false);
    }

    @Override
    public void showError(Throwable cause, boolean pullToRefresh) {
        super.showError(cause, pullToRefresh);
        getSwipeRefreshView().setRefreshing(false);
    }

    @Override
    public abstract void setData(M data);

    @Override
    public abstract void loadData(boolean pullToRefresh);

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // Only a pull-to-refresh load shows the spinner, and only when it isn't already showing.
        // The call is posted so it runs on a later pass of the UI queue.
        if (pullToRefresh && !getSwipeRefreshView().isRefreshing()) {
            getSwipeRefreshView().post(() -> showRefreshIndicator(this));
        }
    }

    /**
     * Static helper for the posted lambda. It only turns the spinner on.
     */
    private static void showRefreshIndicator(BaseLceViewStateRefreshFragment baseLceViewStateRefreshFragment) {
        baseLceViewStateRefreshFragment.getSwipeRefreshView().setRefreshing(true);
    }
}
