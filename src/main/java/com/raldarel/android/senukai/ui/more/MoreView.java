/*
 * Callbacks the presenter uses to hand the fixed and the settings-based entry lists to the screen.
 */
package com.raldarel.android.senukai.ui.more;

import com.raldarel.android.senukai.base.view.BaseMvpView;

import java.util.List;

public interface MoreView extends BaseMvpView {

    void setStaticItems(List<MoreAction> items);

    void setDynamicItems(List<MoreAction> items);

}
