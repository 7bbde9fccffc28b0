package com.raldarel.android.senukai.base.view;

import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * LCE view contract that also requires context and string lookup from BaseMvpView.
 */
public interface BaseMvpLceView<M> extends MvpLceView<M>, BaseMvpView {

    /**
     * Show content view and hide loading view.
     */
    @Override
    void showContent();

    /**
     * Show loading view and hide content view.
     */
    @Override
    void showLoading(boolean pullToRefresh);

    /**
     * Show error view and hide loading view/ pull to refresh.
     * @param e error
     * @param pullToRefresh true if from pull to refresh
     */
    @Override
    void showError(Throwable e, boolean pullToRefresh);

    /**
     *
     * @param model actual data to load
     */
    @Override
    void setData(M model);

    /**
     * Asks presenter to load data.
     * @param pullToRefresh true if from pull to refresh
     */
    @Override
    void loadData(boolean pullToRefresh);

    /**
     * Same contract as BaseMvpView.getString.
     */
    @Override
    public String getString(@StringRes int resId);
}
