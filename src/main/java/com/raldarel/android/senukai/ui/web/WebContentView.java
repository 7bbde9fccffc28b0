/*
 * Callbacks the presenter uses to make the fragment show a URL, an HTML string, or an external
 * browser tab.
 */
package com.raldarel.android.senukai.ui.web;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface WebContentView extends BaseMvpView {

    void loadUrl(String url);

    void loadHtml(String html);

    void loadUrlExternalBrowser(String url);
}
