/*
 * Lets the activity presenter show or hide the terminal search progress bar.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface ParcelTerminalContainerView extends BaseMvpView {

    void showProgress(boolean show);
}
