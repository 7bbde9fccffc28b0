/*
 * Screen contract the consent presenter drives: closing the screen and showing an error message.
 */
package com.raldarel.android.senukai.ui.consent;

import com.raldarel.android.senukai.base.view.BaseMvpView;

interface ConsentView extends BaseMvpView {

    void finish();

    void showConsentError(String message);
}
