package com.raldarel.android.senukai.base.view.viewstate.lci;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;

/**
 * View state of a loading/content/info screen: remembers which of the four states the view shows,
 * so it can be applied again after a configuration change.
 */
public interface LciViewState<D, V extends BaseMvpLciView<D>> extends ViewState<V> {
    int STATE_SHOW_LOADING = 0;
    int STATE_SHOW_CONTENT = 1;
    int STATE_SHOW_ERROR = 2;
    int STATE_SHOW_INFO = 3;

    void setStateShowContent(D loadedData);

    void setStateShowError(InfoState state, boolean pullToRefresh);

    void setStateShowInfo(InfoState state, boolean pullToRefresh);

    void setStateShowLoading(boolean pullToRefresh);
}
