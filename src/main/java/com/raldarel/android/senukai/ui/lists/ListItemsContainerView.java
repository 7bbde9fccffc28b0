package com.raldarel.android.senukai.ui.lists;

import com.raldarel.android.senukai.base.view.BaseMvpView;

/**
 * The screen around one wish list's items: its title and its settings (name, notifications,
 * removal).
 */
public interface ListItemsContainerView extends BaseMvpView {

    void setTitle(String title);

    void setNotifiable(boolean notifiable);

    void showError(String message);

    void setChanged();

    void close();
}
