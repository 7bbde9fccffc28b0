/*
 * Thin MvpViewStateFragment base that re-declares onNewViewStateInstance abstract, so each
 * concrete subclass must implement it.
 */
package com.raldarel.android.senukai.base.view;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.base.view.androidx.MvpViewStateFragment;

@SuppressWarnings("unused")
public abstract class BaseMvpViewStateFragment<V extends BaseMvpView, P extends BasePresenter<V>>
        extends MvpViewStateFragment<V, P> {

    @Override
    public abstract void onNewViewStateInstance();
}
