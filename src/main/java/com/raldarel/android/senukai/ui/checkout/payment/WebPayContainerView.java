/*
 * View contract for showing or hiding the container's progress indicator.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface WebPayContainerView extends BaseMvpView {
    void toggleProgress(boolean show);
}
