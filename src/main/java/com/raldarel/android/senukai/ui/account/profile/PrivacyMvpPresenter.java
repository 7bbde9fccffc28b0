package com.raldarel.android.senukai.ui.account.profile;

/**
 * Actions the privacy screen forwards from button clicks and from the delete confirmation.
 */
public interface PrivacyMvpPresenter extends kb.b_2 {

  void onDeleteClick();

  void onDeleteConfirmClick();

  void onExportClick();

  @Override
  void attachView(kb.c_2 view);

  @Override
  void detachView(boolean retainInstance);
}
