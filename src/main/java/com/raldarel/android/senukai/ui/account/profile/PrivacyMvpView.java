/*
 * States the privacy presenter sets: export action, progress and success; delete action, progress
 * and confirmation; logout; and a shared error.
 */
package com.raldarel.android.senukai.ui.account.profile;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface PrivacyMvpView extends BaseMvpView {

  void showExportAction();
  void showDeleteAction();

  void showDeleteProgress();

  void showDeleteConfirmation();

  void showExportProgress();

  void showExportSuccess();

  void logout();

  void showError();
}
