/*
 * Loads the user for the profile edit screen and saves edits. load hands the repository's user
 * stream to the base class subscribe along with the pull-to-refresh flag. update sends the edited
 * user on the IO scheduler and handles the answer on the main thread. Success passes the saved
 * user to the view as the result and then closes it. Errors are logged and, when they are an
 * AbstractException, turned into a snackbar message or per-field errors.
 */
package com.raldarel.android.senukai.ui.account.profile;

import androidx.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import rx.schedulers.Schedulers;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.error.ErrorMapper;
import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Map;

public class PersonalInfoEditPresenter extends BaseRxLciPresenter<PersonalInfoEditView, User> {

  public final UserRepository userRepository;

  public PersonalInfoEditPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
                                   UserRepository userRepository) {
    super(analyticsLogger, dispatcher);
    this.userRepository = userRepository;
  }

  @Override
  @Nullable
  public String getScreenName() {
    return "Profile edit";
  }

  public void load(boolean pullToRefresh) {
    subscribe(userRepository.get(2), pullToRefresh);
  }

  public void update(User user) {
    addSubscription(userRepository.update(user)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(data -> {
          handleResponse(data);
        }, throwable -> {
          handleError(throwable);
        }
      ));
  }

  /**
   * The static forwarder lets PersonalInfoEditCallback reach the private handler.
   */
  public static void onUpdateSuccess(PersonalInfoEditPresenter presenter, User user) {
    presenter.handleResponse(user);
  }

  public void cancel() {
    if (isViewAttached()) {
      getView().close();
    }
  }

  /**
   * setResult comes before close so the result is in place before the activity finishes.
   */
  private void handleResponse(User data) {
    if (isViewAttached()) {
      getView().setResult(data);
      getView().close();
    }
  }

  private void handleError(Throwable throwable) {
    Timber.d(throwable, throwable.getMessage());
    // Any other throwable is only logged, and the view is not told.
    if (throwable instanceof AbstractException) {
      ((AbstractException) throwable).parseError(new ErrorMapper.ErrorMapListener() {
        // An error body that matches none of the known shapes shows a fixed cannot-load message.
        @Override
        public void onUnknownError(Object body) {
          if (isViewAttached()) {
            getView().showError(getString(R.string.cannot_load_user_info));
          }
        }

        @Override
        public void onSimpleError(com.raldarel.android.senukai.services.error.Error simpleError) {
          // The error value goes to TypeUtils.doIfString with a lambda that shows the message it
          // receives in a snackbar.
          TypeUtils.doIfString(simpleError.getError(), (message) -> {
            getView().showError(message);
          });
        }

        // A field can carry several messages, which are joined with ", ", so ["too short",
        // "invalid"] shows as "too short, invalid" on that field. Only first_name, last_name and
        // phone_number reach the view; other keys are dropped.
        @Override
        public void onMapArrayError(Map<String, String[]> error) {
          if (isViewAttached()) {
            for (Map.Entry<String, String[]> v : error.entrySet()) {
              if (v.getKey().equals("first_name")) {
                getView().setFirstNameError(Joiner.on(", ").join(v.getValue()));
              }
              if (v.getKey().equals("last_name")) {
                getView().setLastNameError(Joiner.on(", ").join(v.getValue()));
              }
              if (v.getKey().equals("phone_number")) {
                getView().setPhoneError(Joiner.on(", ").join(v.getValue()));
              }
            }
          }
        }

        @Override
        public void onMapObjectError(Map<String, String> error) {
          // Same routing as the array case, but each field has a single message that is used as
          // is.
          for (Map.Entry<String, String> v : error.entrySet()) {
            if (v.getKey().equals("first_name")) {
              getView().setFirstNameError(v.getValue());
            }
            if (v.getKey().equals("last_name")) {
              getView().setLastNameError(v.getValue());
            }
            if (v.getKey().equals("phone_number")) {
              getView().setPhoneError(v.getValue());
            }
          }
        }
      });
    }

  }
}
