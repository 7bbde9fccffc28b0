/*
 * View contract for the login container: the presenter asks it to close with a result code.
 */
package com.raldarel.android.senukai.ui.account.login;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface LoginContainerView extends BaseMvpView {

    void close(int resultCode);
}
