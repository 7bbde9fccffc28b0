/*
 * Adds swipe-to-refresh to the loading, content and info fragment. A swipe reloads with
 * pullToRefresh set to true. Showing content, an error or info stops the spinner, and a
 * pull-to-refresh load starts it if it is not already running.
 */
package com.raldarel.android.senukai.base.view.lci;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseLciPresenter;

public abstract class BaseLciRefreshFragment<
        CV extends View, M, V extends BaseMvpLciView<M>,
        P extends BaseLciPresenter<V, M>> extends BaseLciViewStateFragment<CV, M, V, P>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Called on each state change, so it must return the same view from onViewCreated onward.
     */
    public abstract SwipeRefreshLayout getSwipeRefreshView();

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after super.onViewCreated so the subclass's views are already bound.
        getSwipeRefreshView().setOnRefreshListener(this);
        getSwipeRefreshView().setColorSchemeResources(2131100365);
    }

    @Override
    public void showContent() {
        super.showContent();
        // The spinner is cleared on each final state so it never keeps running after the load
        // ends.
        getSwipeRefreshView().setRefreshing(false);
    }

    @Override
    public void showError(InfoState state, boolean pullToRefresh) {
        super.showError(state, pullToRefresh);
        getSwipeRefreshView().setRefreshing(false);
    }

    @Override
    public void showInfo(InfoState state, boolean pullToRefresh) {
        super.showInfo(state, pullToRefresh);
        getSwipeRefreshView().setRefreshing(false);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // Only loads started by refresh show the spinner, and only when it is not already running,
        // so no duplicate post is queued.
        if(pullToRefresh && !getSwipeRefreshView().isRefreshing()) {
            // Posting defers the change until the view's message queue runs it; the null check
            // covers the getter returning null by then.
            getSwipeRefreshView().post(() -> {
                if (getSwipeRefreshView() != null) {
                    getSwipeRefreshView().setRefreshing(true);
                }
            });
        }
    }
}
