/*
 * Sends a password reset request for an email. On success it tells the view to close; on failure
 * it shows one generic error. cancel just closes the view.
 */
package com.raldarel.android.senukai.ui.account.password;

import androidx.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import rx.schedulers.Schedulers;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class PasswordRemindPresenter extends BasePresenter<PasswordRemindView> {

  public final UserRepository userRepository;

  public PasswordRemindPresenter(AnalyticsLogger analyticsLogger, UserRepository userRepository) {
    super(analyticsLogger);
    this.userRepository = userRepository;
  }

  @Override
  @Nullable
  public String getScreenName() {
    return "Reset password";
  }

  public void remind(String email) {
    // The request runs on the IO scheduler and its result is delivered on the main thread, where
    // the view may be touched.
    addSubscription(userRepository.resetPassword(email)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(data -> {
          // The view can detach while the request is in flight, so each callback checks before
          // using it.
          if (isViewAttached()) {
            getView().close();
          }
        }, throwable -> {
          // The cause is only logged at debug level; the user sees the same fixed message for
          // every failure.
          Timber.d(throwable, throwable.getMessage());
          if (isViewAttached()) {
            getView().showError(getString(R.string.some_error_has_occured));
          }
        }
      ));
  }

  public void cancel() {
    if (isViewAttached()) {
      getView().close();
    }
  }
}
