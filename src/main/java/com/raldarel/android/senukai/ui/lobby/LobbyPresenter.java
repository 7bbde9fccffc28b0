/*
 * Drives the lobby screen by turning dispatched actions into calls on an attached LobbyView, such
 * as opening search, a category, a web page, language selection, developer options or stores, or
 * refreshing the cart badge. Attaching may show onboarding and then starts two subscriptions
 * through addSubscription. One logs the signed-in user's anonymized token, and the other feeds
 * settings to a CheckoutCallbackDispatcher. Tab changes go to the Firebase tracker, and the cart
 * tab also sends a cart-open action. Every getView() call is guarded by isViewAttached, so actions
 * that arrive while detached are dropped.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.base.presenter.BaseGlobalDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.settings.Text;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.ui.SenukaiApplication;
import com.raldarel.android.senukai.ui.categories.CategoryModel;
import com.raldarel.android.senukai.ui.checkout.payment.CheckoutCallbackDispatcher;
import com.raldarel.android.senukai.ui.lists.ListsRxFunctions;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import rx.schedulers.Schedulers;

public class LobbyPresenter extends BaseGlobalDispatchPresenter<LobbyView> {

  public final Prefs prefs;
  public final FirebaseTracker tracker;
  public final Features features;
  public final UserRepository userRepository;
  public final SupportRepository supportRepository;

  public LobbyPresenter(
      AnalyticsLogger analyticsLogger,
      Dispatcher dispatcher,
      Dispatcher globalDispatcher,
      Prefs prefs,
      FirebaseTracker tracker,
      Features features,
      UserRepository userRepository,
      SupportRepository supportRepository
  ) {
    super(analyticsLogger, dispatcher, globalDispatcher);
    this.prefs = prefs;
    this.tracker = tracker;
    this.features = features;
    this.userRepository = userRepository;
    this.supportRepository = supportRepository;
  }

  @Override public void onDispatchAction(Action action) {
    // The base class handles the action first; the switch only adds lobby reactions, and unknown
    // types fall through to default.
    super.onDispatchAction(action);
    switch (action.getType()) {
      case "action.notify.cart.updated":
        if (isViewAttached()) {
          getView().updateCartBadge();
        }
        break;
      case "action.empty.open.search":
        if (isViewAttached()) {
          getView().openSearch(null);
        }
        break;
      // Both category actions open the same screen: the items action (a leaf or "all products")
      // its products, the other its sub-categories. The object is passed on only when it is a
      // CategoryModel.
      case "action.categories.open.ic_category":
      case "action.categories.open.items":
        // The boolean records which case matched: an items action with a CategoryModel calls
        // openCategory(model, true), while the ic_category action calls openCategory(model,
        // false).
        boolean allProducts = "action.categories.open.items".equals(action.getType());
        TypeUtils.doIf(
            action.getObject(),
            CategoryModel.class,
            categoryModel -> openCategoryView(categoryModel, allProducts)
        );
        break;
      case "action.web.open":
        TypeUtils.doIf(action.getObject(), Text.class, this::openWebView);
        break;
      case "action.open.select.language":
        if (isViewAttached()) {
          getView().openSelectLanguage();
        }
        break;
      case "action.open.developer.options":
        if (isViewAttached()) {
          getView().openDeveloperOptions();
        }
        break;
      case "action.open.stores":
        if (isViewAttached()) {
          getView().openStores();
        }
        break;
      default:
        break;
    }
  }

  public void onPageChange(LobbyTab tab) {
    // Only the cart tab sends an action on the dispatcher; every tab, cart included, is then
    // tracked.
    if (tab == LobbyTab.CART) {
      dispatcher.send(
          Action.create("action.notify.cart.open")
      );
    }
    trackMenuTab(tab);
  }

  public void onScannerClick() {
    if (isViewAttached()) {
      getView().openScanner();
    }
  }

  public void onSearchClick() {
    if (isViewAttached()) {
      getView().openSearch(null);
    }
  }

  public void trackMenuTab(LobbyTab tab) {
    tracker.trackMenuTabClick(tab.toFirebaseTrackingString());
  }

  public int getItemCount() {
    // Reads the count kept in Prefs rather than asking the cart repository.
    return prefs.getCartProductCount();
  }

  @Override public void attachView(LobbyView view) {
    super.attachView(view);

    // Onboarding needs both the feature switch and the preference flag; if either is off, it is
    // skipped.
    if (features.hasFeature("onboarding") && prefs.isOnboardingRequired()) {
      view.showOnboarding();
    }

    // These run on every attach, so each reattach issues both requests again and adds two more
    // subscriptions.
    setUpUser();
    updateSettings();
  }

  private void setUpUser() {
    if (prefs.isLoggedIn()) {
      addSubscription(
          userRepository.get(2)
              .subscribeOn(Schedulers.io())
              .subscribe(
                  this::logUserId,
                  ListsRxFunctions.userErrorLogger
              )
      );
    }
  }

  private void updateSettings() {
    // Unlike setUpUser, no scheduler is set, so subscription happens on the calling thread unless
    // getSettings sets one itself.
    addSubscription(
        supportRepository.getSettings(2)
            .subscribe(
                new CheckoutCallbackDispatcher(prefs),
                ListsRxFunctions.settingsErrorLogger
            )
    );
  }

  private void openCategoryView(CategoryModel categoryModel, boolean allProducts) {
    if (isViewAttached()) {
      getView().openCategory(categoryModel, allProducts);
    }
  }

  private void openWebView(Text text) {
    if (isViewAttached()) {
      getView().openWeb(text);
    }
  }

  private void logUserId(User user) {
    // Only the anonymized form of the user's token is passed to analytics.
    analyticsLogger.logUserId(SenukaiApplication.anonymize(user.getToken()));
  }

  /**
   * The static forwarders let the shared callback classes reach the private handlers.
   */
  public static void onText(LobbyPresenter presenter, Text text) {
    presenter.openWebView(text);
  }

  public static void onUser(LobbyPresenter presenter, User user) {
    presenter.logUserId(user);
  }

  public static void forwardOpenCategory(LobbyPresenter presenter, CategoryModel categoryModel) {
    // Always passes true, so this path opens the category the same way as
    // action.categories.open.items.
    presenter.openCategoryView(categoryModel, true);
  }
}
