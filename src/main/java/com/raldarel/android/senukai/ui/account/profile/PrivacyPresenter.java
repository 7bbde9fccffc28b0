/*
 * Runs the account data export and account deletion requests for the privacy screen. Each request
 * logs an analytics event, runs on the io scheduler and reports back on the main thread, where the
 * outcome becomes a view state. Every view call checks isViewAttached because a response may
 * arrive after the view has gone.
 */
package com.raldarel.android.senukai.ui.account.profile;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import retrofit2.Response;

public class PrivacyPresenter extends BaseDispatchPresenter<PrivacyMvpView>
    implements PrivacyMvpPresenter {

  public final UserRepository userRepository;

  public PrivacyPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      UserRepository userRepository) {
    super(analyticsLogger, dispatcher);
    this.userRepository = userRepository;
  }

  @Override
  public void attachView(PrivacyMvpView view) {
    super.attachView(view);
    view.showExportAction();
  }

  @Override
  public void onDeleteClick() {
    if (isViewAttached()) {
      getView().showDeleteConfirmation();
    }
  }

  @Override
  public void onDeleteConfirmClick() {
    if (isViewAttached()) {
      getView().showDeleteProgress();
    }

    // Logged whether or not a view is attached, and before the request is sent.
    analyticsLogger.logUserDataDelete();

    addSubscription(
        userRepository.deleteUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onDeleteSuccess,
                this::onDeleteError
            )
    );
  }

  void onDeleteSuccess(Response<Void> response) {
    // Sent even when no view is attached, so the logged-out action goes out even if the screen is
    // already gone.
    dispatcher.send(Action.create("action.notify.logged.out"));

    if (isViewAttached()) {
      getView().logout();
    }
  }

  /**
   * Logs the failure with Timber; the fragment's showError then resets both rows, so a pending
   * export also returns to its action state.
   */
  void onDeleteError(Throwable throwable) {
    timber.log.Timber.e(throwable);
    if (isViewAttached()) {
      getView().showError();
    }
  }

  @Override
  public void onExportClick() {
    if (isViewAttached()) {
      getView().showExportProgress();
    }

    analyticsLogger.logUserDataExport();

    addSubscription(
        userRepository.exportUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onExportSuccess,
                this::onExportError
            )
    );
  }

  /**
   * The response is not inspected; any emitted Response shows the success panel.
   */
  void onExportSuccess(Response<Void> response) {
    if (isViewAttached()) {
      getView().showExportSuccess();
    }
  }

  void onExportError(Throwable throwable) {
    timber.log.Timber.e(throwable);
    if (isViewAttached()) {
      getView().showError();
    }
  }
}
