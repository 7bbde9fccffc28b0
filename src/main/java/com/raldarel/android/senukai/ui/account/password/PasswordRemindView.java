/*
 * Callbacks the reset presenter uses to close the screen or show a message.
 */
package com.raldarel.android.senukai.ui.account.password;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface PasswordRemindView extends BaseMvpView {

  void close();

  void showError(String message);
}
