/*
 * Lets the presenter read and set the server URL text and trigger an app restart.
 */
package com.raldarel.android.senukai.ui.developer;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface DeveloperOptionsView extends BaseMvpView {
    String getServerUrl();

    void restart();

    void setServerUrl(String serverUrl);
}
