/*
 * Help panel contract: it reports whether it is open and expands or collapses on request.
 */
package com.raldarel.android.senukai.ui.orders;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface OrderHelpView extends BaseMvpView {

    boolean isOpen();

    void toggle(boolean shouldExpand);
}
