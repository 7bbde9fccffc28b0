/*
 * Contract for views that switch between loading, content and info states. The pullToRefresh flag
 * marks loads started by a refresh gesture. hasData lets implementations choose how to report an
 * error.
 */
package com.raldarel.android.senukai.base.view.lci;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface BaseMvpLciView<M> extends BaseMvpView {
    boolean hasData();

    void loadData(boolean pullToRefresh);

    void setData(M data);

    void showContent();

    void showError(InfoState state, boolean pullToRefresh);

    void showInfo(InfoState state, boolean pullToRefresh);

    void showLoading(boolean pullToRefresh);
}
