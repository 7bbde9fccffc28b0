package com.raldarel.android.senukai.ui.consent;

import androidx.databinding.ObservableBoolean;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.models.response.users.UserResponse;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import timber.log.Timber;
import retrofit2.Response;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drives the consent screen. Its ObservableBoolean fields reach the layout through the binding,
 * and loading is set true when a request starts.
 */
public class ConsentPresenter
    extends BasePresenter<ConsentView>
{

  public final UserRepository userRepository;
  public final Features features;
  public final ObservableBoolean marketingConsent1 = new ObservableBoolean(false);
  public final ObservableBoolean marketingConsent2 = new ObservableBoolean(false);
  public final ObservableBoolean loading = new ObservableBoolean(false);
  public final ObservableBoolean smartNetPlasticCard = new ObservableBoolean(false);
  private boolean consentsLoaded;

  public ConsentPresenter(AnalyticsLogger logger,
                          UserRepository userRepository,
                          Features features) {
    super(logger);
    this.userRepository = userRepository;
    this.features = features;

    initValues();
  }

  private void initValues()
  {
    // Read once at construction. Later feature changes are not reflected until a new presenter is
    // created.
    smartNetPlasticCard.set(features.hasFeature("smart_net_plastic_card"));
  }

  /**
   * The boxes start as the member's consents stand at the shop: read from its answer, as the
   * stored user keeps no consents.
   */
  @Override
  public void attachView(ConsentView view) {
    super.attachView(view);
    loadConsents();
  }

  private void loadConsents() {
    addSubscription(userRepository.oauth.flatMap(MobileOAuth::getUser)
            .map(UserResponse::getUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showConsents, this::onConsentsLoadError));
  }

  private void onConsentsLoadError(Throwable throwable) {
    Timber.e(throwable);
    onError(throwable);
  }

  /**
   * The member carries the first consent (marketing_consent); a consent stays desirable while the
   * second (SmartNET's, the SMS box) is not given, so that tells the second.
   */
  private void showConsents(User user) {
    marketingConsent1.set(user.getMarketingConsent());
    marketingConsent2.set(!user.isConsentDesirable());
    consentsLoaded = true;
  }

  private void showLogOutLoading() {
    loading.set(true);
  }

  private void resetLoadingAfterLogOut() {
    loading.set(false);
  }

  private void showUpdateLoading() {
    loading.set(true);
  }

  private void hideUpdateLoading() {
    loading.set(false);
  }

  private void onConsentResponse(User response) {
    boolean registrationConsent = response.getRegistrationConsent();
    // Finishes only when the server reports registration consent as granted. Otherwise the screen
    // stays open.
    if (!registrationConsent) {
      return;
    }

    // The view can detach while the request runs, so each callback checks before touching it.
    // The answer changes the consents: the screens that show them (the lobby's banner) look again.
    Dispatcher.get().send(Action.create("action.notify.consent.update"));
    if (isViewAttached()) {
      getView().finish();
    }
  }

  private void onError(Throwable throwable) {
    if (isViewAttached()) {
      ConsentView view = getView();
      // getMessage can return null, and that null is passed to the dialog as the message.
      view.showConsentError(throwable.getMessage());
    }
  }

  private void onRevokeResponse(Response response) {
    if (isViewAttached()) {
      getView().finish();
    }
  }

  public void logOut() {
    // The same action and handler classes serve both requests and are told apart by the int: 1
    // here, 0 in updateConsent. The request runs on the io scheduler and its results arrive on the
    // main thread.
    Subscription subscription = userRepository.revokeAccess()
            .doOnSubscribe(new ConsentDismissAction(this, 1))
            .doAfterTerminate(new ConsentAcceptAction(this, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ConsentResponseHandler(this, 1), new ConsentErrorHandler(this, 1));


    // Handed to the base presenter so this request is tracked with its other subscriptions.
    addSubscription(subscription);
  }

  public void updateConsent() {
    // Sends both consent flags as they stand at the moment of this call. Until the member's
    // consents are in, a tap asks for them again instead, so no unloaded box is sent.
    if (!consentsLoaded) {
      loadConsents();
      return;
    }
    Subscription subscription = userRepository.updateConsent(this.marketingConsent1.get(), marketingConsent2.get())
            .doOnSubscribe(new ConsentDismissAction(this, 0))
            .doAfterTerminate(new ConsentAcceptAction(this, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ConsentResponseHandler(this, 0), new ConsentErrorHandler(this, 0));

    addSubscription(subscription);
  }

  /**
   * Static forwarders give code outside this class a way to reach the private handlers.
   */
  public static void forwardError(ConsentPresenter presenter, Throwable error) {
    presenter.onError(error);
  }

  public static void forwardRevokeResponse(ConsentPresenter presenter, Response response) {
    presenter.onRevokeResponse(response);
  }

  public static void showLogOutLoading(ConsentPresenter presenter) {
    presenter.showLogOutLoading();
  }

  public static void resetLoadingAfterLogOut(ConsentPresenter presenter) {
    presenter.resetLoadingAfterLogOut();
  }

  public static void forwardConsentResponse(ConsentPresenter presenter, User response) {
    presenter.onConsentResponse(response);
  }

  public static void showUpdateLoading(ConsentPresenter presenter) {
    presenter.showUpdateLoading();
  }

  public static void hideUpdateLoading(ConsentPresenter presenter) {
    presenter.hideUpdateLoading();
  }
}
