/*
 * Routes callbacks from RxJava streams, adapters, dialogs and scroll views to one of many screen
 * classes, chosen by which constructor built the instance. Each constructor stores its argument as
 * target and fixes a kind number. Each interface method either switches on kind or casts target
 * straight to the one class that uses that callback, then forwards its arguments. Most calls go to
 * a static helper on the target class that takes the target as its first argument. An instance
 * must only receive the callbacks that match its constructor, because any other callback reaches a
 * cast to the wrong class and throws ClassCastException.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.util.Pair;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.raldarel.android.senukai.data.models.presentation.ListItemsPresentationModel;
import com.raldarel.android.senukai.data.models.presentation.OrderDetailsPresentationModel;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.products.ProductList;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.data.models.response.settings.Settings;
import com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.ui.categories.CategoryModel;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryFragment;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionAdapter;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivityPresenter;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryFragment;
import com.raldarel.android.senukai.ui.filter.FilterPresenter;
import com.raldarel.android.senukai.ui.filter.FilterSelectionPresenter;
import com.raldarel.android.senukai.ui.filter.FilterSingleSelectAdapter;
import com.raldarel.android.senukai.ui.lists.ListAddAdapter;
import com.raldarel.android.senukai.ui.lists.ListAddDialog;
import com.raldarel.android.senukai.ui.lists.ListCreateDialog;
import com.raldarel.android.senukai.ui.lists.ListItemsPresenter;
import com.raldarel.android.senukai.ui.lists.ListsListFragment;
import com.raldarel.android.senukai.ui.lobby.LobbyPresenter;
import com.raldarel.android.senukai.ui.more.MorePresenter;
import com.raldarel.android.senukai.ui.orders.OrderDetailsPresenter;
import com.raldarel.android.senukai.ui.products.ProductAdapter;
import com.raldarel.android.senukai.ui.products.ProductsFragment;
import com.raldarel.android.senukai.ui.products.ProductsPresenter;
import com.raldarel.android.senukai.ui.products.SupplyAdapter;
import com.raldarel.android.senukai.ui.products.SupplyFragment;
import com.raldarel.android.senukai.ui.promotion.PromotionAdapter;
import com.raldarel.android.senukai.ui.promotion.PromotionFragment;
import com.raldarel.android.senukai.ui.promotion.PromotionPresenter;
import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter;
import com.raldarel.android.senukai.ui.scanner.BarcodeTracker;
import com.raldarel.android.senukai.ui.scanner.ScannerResultPresenter;
import com.raldarel.android.senukai.ui.search.SearchActivity;
import com.raldarel.android.senukai.ui.search.SearchInputPresenter;
import com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter;
import com.raldarel.android.senukai.ui.stores.StoreDetailsFragment;
import com.raldarel.android.senukai.ui.stores.StoreListAdapter;
import com.raldarel.android.senukai.ui.stores.StoreListFragment;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.views.ObservableNestedScrollView;
import com.raldarel.android.senukai.utils.views.ObservableScrollView;

import java.util.List;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.functions.Action1;

/**
 * Shared callback implementation for many screens; the constructor used selects which target is called.
 */
public final
class CheckoutCallbackDispatcher
    implements
        Action1,
        TypeUtils.Func,
        ObservableNestedScrollView.OnScrollChangedListener,
        PickUpPointSelectionAdapter.ItemSelectionListener,
        FilterSingleSelectAdapter.OnItemSelectListener,
        ListAddAdapter.Listener,
        ListCreateDialog.CreateListener,
        ProductAdapter.EndlessLoadListener,
        SupplyAdapter.ItemSelectionListener,
        PromotionAdapter.EndlessLoadListener,
        ObservableScrollView.OnScrollChangedListener,
        StoreListAdapter.OnStoreClickListener {

  /**
   * Selector set once by the constructor and compared in every switch below; the values do not
   * follow declaration order, since Prefs, declared last, gets 14.
   */
  public final int kind;
  /**
   * Receiver of every forwarded call, held as Object and cast back at each call site to the class
   * its kind implies.
   */
  public final Object target;

  /**
   * Overload resolution picks the kind at compile time from the argument's static type, so an
   * expression typed as a supertype or an untyped null cannot select one of these constructors.
   */
  public CheckoutCallbackDispatcher(final BillPaymentPresenter target) { this.kind = 0; this.target = target; }
  public CheckoutCallbackDispatcher(final PaymentInfoFormFragment target) { this.kind = 1; this.target = target; }
  public CheckoutCallbackDispatcher(final PaymentMethodSelectionAdapter target) { this.kind = 2; this.target = target; }
  public CheckoutCallbackDispatcher(final WebPayContainerPresenter target) { this.kind = 3; this.target = target; }
  public CheckoutCallbackDispatcher(final PickupDeliveryFragment target) { this.kind = 4; this.target = target; }
  public CheckoutCallbackDispatcher(final PickUpPointSelectionPresenter target) { this.kind = 5; this.target = target; }
  public CheckoutCallbackDispatcher(final ParcelTerminalSelectionActivityPresenter target) { this.kind = 6; this.target = target; }
  public CheckoutCallbackDispatcher(final CourierDeliveryFragment target) { this.kind = 7; this.target = target; }
  public CheckoutCallbackDispatcher(final FilterPresenter target) { this.kind = 8; this.target = target; }
  public CheckoutCallbackDispatcher(final FilterSelectionPresenter target) { this.kind = 9; this.target = target; }
  public CheckoutCallbackDispatcher(final ListAddDialog target) { this.kind = 10; this.target = target; }
  public CheckoutCallbackDispatcher(final ListItemsPresenter target) { this.kind = 11; this.target = target; }
  public CheckoutCallbackDispatcher(final ListsListFragment target) { this.kind = 12; this.target = target; }
  public CheckoutCallbackDispatcher(final LobbyPresenter target) { this.kind = 13; this.target = target; }
  public CheckoutCallbackDispatcher(final MorePresenter target) { this.kind = 15; this.target = target; }
  public CheckoutCallbackDispatcher(final OrderDetailsPresenter target) { this.kind = 16; this.target = target; }
  public CheckoutCallbackDispatcher(final ProductsFragment target) { this.kind = 17; this.target = target; }
  public CheckoutCallbackDispatcher(final ProductsPresenter target) { this.kind = 18; this.target = target; }
  public CheckoutCallbackDispatcher(final SupplyFragment target) { this.kind = 19; this.target = target; }
  public CheckoutCallbackDispatcher(final PromotionFragment target) { this.kind = 20; this.target = target; }
  public CheckoutCallbackDispatcher(final PromotionPresenter target) { this.kind = 21; this.target = target; }
  public CheckoutCallbackDispatcher(final PromoSuggestionsPresenter target) { this.kind = 22; this.target = target; }
  public CheckoutCallbackDispatcher(final BarcodeTracker target) { this.kind = 23; this.target = target; }
  public CheckoutCallbackDispatcher(final ScannerResultPresenter target) { this.kind = 24; this.target = target; }
  public CheckoutCallbackDispatcher(final SearchActivity target) { this.kind = 25; this.target = target; }
  public CheckoutCallbackDispatcher(final SearchInputPresenter target) { this.kind = 26; this.target = target; }
  public CheckoutCallbackDispatcher(final SmartNetPresenter target) { this.kind = 27; this.target = target; }
  public CheckoutCallbackDispatcher(final StoreDetailsFragment target) { this.kind = 28; this.target = target; }
  public CheckoutCallbackDispatcher(final StoreListFragment target) { this.kind = 29; this.target = target; }
  /**
   * Kind 14 is the only case besides 26 where call invokes an instance method directly rather than
   * a static helper.
   */
  public CheckoutCallbackDispatcher(final Prefs target) { this.kind = 14; this.target = target; }

  /**
   * The mapping role (RxJava's Func1), kept apart from call(Object): one class cannot have both
   * call(Object) methods. Used as a method reference where a stream maps.
   */
  public Object map(final Object value) {
    // Kinds 0 and 2 transform a List. Example: an instance built from a
    // PaymentMethodSelectionAdapter has kind 2, so map(list) returns
    // PaymentMethodSelectionAdapter.transformOptions(adapter, list).
    switch (kind) {
      case 0: {
        return BillPaymentPresenter.transformList((BillPaymentPresenter) target, (List) value);
      }

      case 2: {
        return PaymentMethodSelectionAdapter.transformOptions((PaymentMethodSelectionAdapter) target, (List) value);
      }

      default: {
        // Every kind other than 0 and 2 lands here, so only the BarcodeTracker instance (kind 23)
        // can use this branch; the value must be a Pair.
        return BarcodeTracker.resolveProductPair((BarcodeTracker) target, (Pair) value);
      }
    }
  }

  @Override
  public void call(final Object value) {
    // Each case casts the value to the type its target expects, so kinds 8 and 18 both take
    // Filters but reach different presenters. Example: a FilterPresenter instance (kind 8) passed
    // a Filters value calls FilterPresenter.onFiltersReceived(presenter, filters).
    switch (kind) {
      case 1: {
        PaymentInfoFormFragment.onAddressLoaded((PaymentInfoFormFragment) target, (Address) value);
        return;
      }

      case 3: {
        WebPayContainerPresenter.dispatchProgress((WebPayContainerPresenter) target, (Boolean) value);
        return;
      }

      case 6: {
        ParcelTerminalSelectionActivityPresenter.forwardInputError((ParcelTerminalSelectionActivityPresenter) target, (Throwable) value);
        return;
      }

      case 8: {
        FilterPresenter.onFiltersReceived((FilterPresenter) target, (Filters) value);
        return;
      }

      case 11: {
        ListItemsPresenter.onLoadTrackScreen((ListItemsPresenter) target, (ListItemsPresentationModel) value);
        return;
      }

      case 13: {
        LobbyPresenter.forwardOpenCategory((LobbyPresenter) target, (CategoryModel) value);
        return;
      }

      // Stores the emitted Settings on the Prefs instance itself, so a settings stream can feed
      // preferences directly.
      case 14: {
        ((Prefs) target).setSettings((Settings) value);
        return;
      }

      case 15: {
        MorePresenter.onSettingsLoaded((MorePresenter) target, (Settings) value);
        return;
      }

      case 16: {
        OrderDetailsPresenter.onOrderLoaded((OrderDetailsPresenter) target, (OrderDetailsPresentationModel) value);
        return;
      }

      case 18: {
        ProductsPresenter.onFiltersLoaded((ProductsPresenter) target, (Filters) value);
        return;
      }

      case 21: {
        PromotionPresenter.onProductsLoaded((PromotionPresenter) target, (ProductList) value);
        return;
      }

      case 22: {
        PromoSuggestionsPresenter.forwardFilters((PromoSuggestionsPresenter) target, (List) value);
        return;
      }

      case 24: {
        ScannerResultPresenter.onCreateWishListSuccess((ScannerResultPresenter) target, (WishList) value);
        return;
      }

      case 25: {
        SearchActivity.submitInput((SearchActivity) target, (TextViewEditorActionEvent) value);
        return;
      }

      // The value must be a String, taken as the search text.
      case 26: {
        ((SearchInputPresenter) target).searchAndSetInput((String) value);
        return;
      }

      // Any kind without its own case ends here; it fits only the SmartNetPresenter instance (kind
      // 27) and expects a SmartNetCard.
      default: {
        SmartNetPresenter.forwardCardLoaded((SmartNetPresenter) target, (SmartNetCard) value);
        return;
      }
    }
  }

  @Override
  public void createList(final String listName) {
    // No switch: this callback is only valid for the ListAddDialog instance (kind 10), and the
    // typed name is passed through unchanged.
    ListAddDialog.onCreateListClick((ListAddDialog) target, listName);
  }

  @Override
  public boolean loadMore() {
    // Returns the target's own boolean unchanged; kind 17 goes to the products screen, and every
    // other kind is treated as the PromotionFragment instance (kind 20).
    switch (kind) {
      case 17: {
        return ProductsFragment.invokeLoadMore((ProductsFragment) target);
      }

      default: {
        return PromotionFragment.loadNextPage((PromotionFragment) target);
      }
    }
  }

  @Override
  public void onCreate(final String listName) {
    // Only valid for the ListsListFragment instance (kind 12).
    ListsListFragment.createList((ListsListFragment) target, listName);
  }

  /**
   * The three onItemSelected overloads differ only in their parameters, so the calling adapter's
   * interface decides which one runs; this one submits the FilterSelectionPresenter (kind 9) and
   * carries no item.
   */
  @Override
  public void onItemSelected() {
    ((FilterSelectionPresenter) target).submit();
  }

  /**
   * Only valid for the PickUpPointSelectionPresenter instance (kind 5); the chosen point goes
   * straight to select.
   */
  @Override
  public void onItemSelected(final PickUpPoint pickUpPoint) {
    ((PickUpPointSelectionPresenter) target).select(pickUpPoint);
  }

  @Override
  public void onItemSelected(final StoreSupply storeSupply, final int position) {
    // Only valid for the SupplyFragment instance (kind 19); both the supply and its adapter
    // position are passed through.
    SupplyFragment.onStoreTapped((SupplyFragment) target, storeSupply, position);
  }

  /**
   * Handles a plain ScrollView, unlike the NestedScrollView overload below; only the
   * StoreDetailsFragment instance (kind 28) is expected.
   */
  @Override
  public void onScrollChanged(final ScrollView scrollView, final int x, final int y, final int oldX,
      final int oldY) {
    StoreDetailsFragment.onScrollChanged((StoreDetailsFragment) target, scrollView, x, y, oldX, oldY);
  }

  @Override
  public void onScrollChanged(final NestedScrollView scrollView, final int x, final int y,
      final int oldX, final int oldY) {
    // Kind 4 drives the pickup screen's button positioning; every other kind is treated as the
    // CourierDeliveryFragment instance (kind 7).
    switch (kind) {
      case 4: {
        PickupDeliveryFragment.onScrollChanged((PickupDeliveryFragment) target, scrollView, x, y, oldX, oldY);
        return;
      }

      default: {
        CourierDeliveryFragment.onScrollChanged((CourierDeliveryFragment) target, scrollView, x, y, oldX, oldY);
        return;
      }
    }
  }

  @Override
  public void onStoreClick(final Store store) {
    // Only valid for the StoreListFragment instance (kind 29).
    StoreListFragment.onStoreClick((StoreListFragment) target, store);
  }
}
