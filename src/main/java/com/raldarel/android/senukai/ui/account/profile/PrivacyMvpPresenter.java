/*
 * Presenter contract for the privacy screen: the three user clicks plus attaching and detaching
 * the view.
 */
package com.raldarel.android.senukai.ui.account.profile;

public interface PrivacyMvpPresenter extends com.hannesdorfmann.mosby.mvp.MvpPresenter<PrivacyMvpView> {

  void onDeleteClick();

  void onDeleteConfirmClick();

  void onExportClick();

  @Override
  void attachView(PrivacyMvpView view);

  @Override
  void detachView(boolean retainInstance);
}
