package com.raldarel.android.senukai.base.view.lci;

import android.view.View;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;

/**
 * Fragment counterpart of {@link MvpLciActivity}'s info view: a tap on it retries as a full load.
 */
public abstract class MvpLciFragment<V extends BaseMvpView, P extends BasePresenter<V>>
        extends BaseViewStateFragment<V, P> {

    public abstract void loadData(boolean pullToRefresh);

    public void onInfoViewClicked() {
        loadData(false);
    }

    // Entry point for the shared click listener (DispatchingClickListener)
    public static void handleClick(MvpLciFragment fragment, View view) {
        fragment.onInfoViewClicked();
    }
}
