/*
 * Contract for the error bar: show a message, or restore one with a saved state code.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface TopErrorView extends BaseMvpView {
    void showError(String errorMessage);

    void restoreState(String errorMessage, int viewState);
}
