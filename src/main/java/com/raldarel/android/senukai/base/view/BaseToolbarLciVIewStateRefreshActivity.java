/*
 * Adds pull-to-refresh to the toolbar LCI view-state activity using a subclass-supplied
 * SwipeRefreshLayout. A swipe reloads with pullToRefresh true, and showLoading(true) turns the
 * spinner on. Showing content, an error or info turns it off.
 */
package com.raldarel.android.senukai.base.view;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseLciPresenter;
import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.base.view.lci.BaseToolbarLciViewStateActivity;

public abstract class BaseToolbarLciVIewStateRefreshActivity<CV extends View, M,
    V extends BaseMvpLciView<M>,
    P extends BaseLciPresenter<V, M>>
    extends BaseToolbarLciViewStateActivity<CV, M, V, P>
    implements SwipeRefreshLayout.OnRefreshListener {

  public abstract SwipeRefreshLayout getSwipeRefreshView();

  @Override
  public void onContentChanged() {
    super.onContentChanged();
    // Wired in onContentChanged, which runs after the layout is set, so the subclass can find its
    // SwipeRefreshLayout.
    getSwipeRefreshView().setOnRefreshListener(this);
    getSwipeRefreshView().setColorSchemeResources(R.color.colorAccent);
  }

  @Override
  public void onRefresh() {
    // Passing true marks the load as a pull-to-refresh.
    loadData(true);
  }

  @Override
  public void showContent() {
    super.showContent();
    getSwipeRefreshView().setRefreshing(false);
  }

  @Override
  public void showError(InfoState infoState, boolean pullToRefresh) {
    super.showError(infoState, pullToRefresh);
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
    // A normal load leaves the loading display to the superclass; only pull-to-refresh loads drive
    // the spinner.
    if (pullToRefresh) {
      // ensure indicator is visible
      if (!getSwipeRefreshView().isRefreshing()) {
        // The isRefreshing check avoids posting again while the spinner already shows; posting
        // defers the call to a later pass of the view's message queue.
        getSwipeRefreshView().post(this::showRefreshingIndicator);
      }
    }
  }

  private void showRefreshingIndicator() {
    // Guards the posted call in case the view is gone when it runs.
    if (getSwipeRefreshView() != null) {
      getSwipeRefreshView().setRefreshing(true);
    }
  }

}
