/*
 * Loads the cart and carries out item edits (quantity changes, removal and wish-list membership)
 * for a CartFragmentView; the edits run on the io scheduler and deliver results on the Android
 * main thread. Results come back through PresenterResultCallback, PresenterWishListCallback and
 * PresenterErrorCallback, whose int id chooses which handler below receives the value. Each cart a
 * load emits, each quantity change and each removal sends the cart-updated action through the
 * dispatcher. Checkout and wish-list editing both require a logged-in, non-guest user and
 * otherwise open login; pendingCheckout lets a reload finish before checkout starts.
 */
package com.raldarel.android.senukai.ui.cart;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.CartPresentationModel;
import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class CartFragmentPresenter extends BaseRxLciPresenter<CartFragmentView, CartPresentationModel> {

  public final CartRepository cartRepository;
  public final ListRepository listRepository;
  public final ProductRepository productRepository;
  public final Prefs prefs;
  /**
   * Set by startCheckoutWithReload, then read and cleared in onCompleted, so checkout waits for
   * the reload it asked for.
   */
  public boolean pendingCheckout = false;

  public CartFragmentPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Prefs prefs,
      CartRepository cartRepository, ListRepository listRepository, ProductRepository productRepository) {
    super(analyticsLogger, dispatcher);
    this.prefs = prefs;
    this.cartRepository = cartRepository;
    this.listRepository = listRepository;
    this.productRepository = productRepository;
  }

  @Override
  public InfoState getEmptyState() {
    return InfoState.from(getContext(), 7);
  }

  public void load(boolean pullToRefresh) {
    // The flag picks one of two modes passed to getCart, 2 when refreshing and 1 otherwise;
    // doOnNext with id 1 reaches onCartLoaded with each raw Cart before LOAD_MAPPER turns it into
    // the model given to the base subscribe.
    subscribe(cartRepository.getCart(pullToRefresh ? 2 : 1)
        .doOnNext(new PresenterResultCallback(this, 1))
        .map(CartFunctions.LOAD_MAPPER), pullToRefresh);
  }

  void onQuantityChanged(CartPresentationModel cartModel) {
    show(cartModel);
    dispatcher.send(Action.create("action.notify.cart.updated"));
  }

  /**
   * Reached through doOnNext for every cart a load emits, refreshes included, so listeners hear of
   * each fetch.
   */
  void onCartLoaded(Cart cart) {
    dispatcher.send(Action.create("action.notify.cart.updated"));
  }

  /**
   * The view is updated only while attached, but the broadcast and the analytics event happen
   * either way; when the returned model has no data, the empty state is shown in place of the
   * list.
   */
  void onItemRemoved(long productId, long variantId, CartPresentationModel cartModel) {
    if (isViewAttached()) {
      getView().removeItem(productId);
      getView().updatePeripherals(cartModel);
      if (!cartModel.hasData()) {
        getView().showInfo(getEmptyState(), false);
      }
    }
    dispatcher.send(Action.create("action.notify.cart.updated"));
    trackRemove(variantId);
  }

  void onWishListResponse(long productId, long variantId,
      VariantWishListResponse variantWishListResponse) {
    if (isViewAttached()) {
      getView().showProgress(false);
      // The picker gets all of the user's lists plus the ids of the lists already linked to this
      // variant, which it shows as already selected.
      getView().showAddWishListDialog(productId, variantId, variantWishListResponse.getWishLists(),
          variantWishListResponse.getWishListLink(variantId).getWishListIds());
    }
  }

  void onWishListCreated(long productId, long variantId, WishList wishList) {
    if (isViewAttached()) {
      // Fetching the lists again reopens the picker with the new list; the progress dialog shown
      // by createWishList stays up until onWishListResponse hides it.
      onWishListEdit(productId, variantId);
    }
  }

  void onUpdateWishListsSuccess(VariantWishListResponse variantWishListResponse) {
    if (isViewAttached()) {
      getView().showProgress(false);
    }
  }

  static void onQuantityChangeError(Throwable throwable) {
    Timber.d(throwable, throwable.getMessage());
  }

  private void logCartOpen() {
    if (isViewAttached()) {
      CartPresentationModel cartModel = getView().getData();
      analyticsLogger.logCartOpen(cartModel.getCartItems());
    }
  }

  static void onRemoveError(Throwable throwable) {
    Timber.d(throwable, throwable.getMessage());
  }

  public static void handleError(Throwable throwable) {
    onWishListError(throwable);
  }

  static void onWishListError(Throwable throwable) {
    Timber.d(throwable, throwable.getMessage());
  }

  void onCreateWishListError(Throwable throwable) {
    Timber.d(throwable, throwable.getMessage());
    if (isViewAttached()) {
      getView().showProgress(false);
    }
  }

  void onUpdateWishListsError(Throwable throwable) {
    if (isViewAttached()) {
      getView().showProgress(false);
    }
    Timber.d(throwable, throwable.getMessage());
  }

  @Override
  public void onCompleted(boolean pullToRefresh) {
    super.onCompleted(pullToRefresh);
    // The flag is cleared even when the view is detached, so a pending checkout is dropped rather
    // than carried into a later load; startCheckout checks login again.
    if (pendingCheckout && isViewAttached()) {
      startCheckout();
    }
    pendingCheckout = false;
  }

  public void onChangeQuantity(long cartItemId, int newQuantity) {
    // QUANTITY_MAPPER yields a CartPresentationModel, and id 2 falls to PresenterResultCallback's
    // default branch, onQuantityChanged.
    addSubscription(cartRepository.updateItemQuantity(cartItemId, newQuantity)
        .map(CartFunctions.QUANTITY_MAPPER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PresenterResultCallback(this, 2), CartFunctions.QUANTITY_ERROR_HANDLER));
  }

  @Override
  public void onDispatchAction(Action action) {
    super.onDispatchAction(action);
    switch (action.getType()) {
      // Logout, the success notification and a completed order each force a refreshing reload;
      // other action types reach only the base handler.
      case "action.notify.logged.out":
      case "action.notify.success":
      case "action.checkout.order.complete":
        load(true);
        break;

      case "action.notify.cart.open":
        logCartOpen();
        break;
    }
  }

  public void onRemoveItem(long cartId, long variantId, long productId) {
    // REMOVE_MAPPER yields the CartPresentationModel that id 2 sends to onItemRemoved through
    // PresenterWishListCallback's default branch.
    addSubscription(cartRepository.removeCartItem(cartId)
        .map(CartFunctions.REMOVE_MAPPER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PresenterWishListCallback(this, cartId, productId, 2), CartFunctions.REMOVE_ERROR_HANDLER));
  }

  public void onWishListEdit(long productId, long variantId) {
    if (isViewAttached()) {
      // Logged-out and guest users get the login screen instead; the fragment continues to
      // checkout when login succeeds.
      if (!prefs.isLoggedIn() || prefs.isGuest()) {
        getView().openLogin();
        return;
      }
      getView().showProgress(true);
      addSubscription(productRepository.getWishLists(productId, 2)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new PresenterWishListCallback(this, productId, variantId, 0),
              throwable -> {
                // Failure also hides the progress dialog shown above, so the screen is not left
                // blocked.
                handleError(throwable);
                if (isViewAttached()) {
                  getView().showProgress(false);
                }
              }));
    }
  }

  public void createWishList(String title, long cartId, long productId) {
    if (isViewAttached()) {
      getView().showProgress(true);
    }
    // Success, with id 1, goes to onWishListCreated; failure, with id 1, goes to
    // onCreateWishListError, which hides the progress dialog.
    addSubscription(listRepository.create(title)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new PresenterWishListCallback(this, cartId, productId, 1),
            new PresenterErrorCallback(this, 1)));
  }

  public void updateWishLists(long cartId, long productId, String addedLists, String removedLists) {
    // With nothing to add or remove, no request is made and no progress is shown.
    if (addedLists == null && removedLists == null) {
      return;
    }
    if (isViewAttached()) {
      getView().showProgress(true);
    }
    // id 0 sends success to onUpdateWishListsSuccess and failure to onUpdateWishListsError; both
    // only hide the progress dialog.
    addSubscription(productRepository.updateWishLists(cartId, productId, addedLists, removedLists)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PresenterResultCallback(this, 0),
            new PresenterErrorCallback(this, 0)));
  }

  public void startCheckoutWithReload() {
    // Reload the cart first; checkout starts once loading completes
    pendingCheckout = true;
    load(true);
  }

  public void startCheckout() {
    if (isViewAttached()) {
      // Same login check as onWishListEdit; nothing happens while the view is detached.
      if (!prefs.isLoggedIn() || prefs.isGuest()) {
        getView().openLogin();
        return;
      }
      getView().openCheckout();
    }
  }

  private void trackRemove(long variantId) {
    analyticsLogger.logRemoveFromCart(variantId);
  }

}
