/*
 * Packs many small callbacks into one class. Each shared static instance carries an index, and
 * each interface method switches on that index to send its argument to one static handler or
 * mapper elsewhere in the app. A caller picks the behavior by choosing an instance and passing it
 * wherever a mapper, predicate, consumer or two-argument combiner is expected. An index with no
 * case in a given method falls through to that method's default call, so the same index means
 * different things through different interfaces.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.util.Pair;

import com.raldarel.android.senukai.data.models.presentation.StoreListsPresentationModel;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.ui.search.SearchActivity;
import com.raldarel.android.senukai.ui.search.SearchSuggestionPresenter;
import com.raldarel.android.senukai.ui.stores.StoreDetailsPresenter;
import com.raldarel.android.senukai.ui.stores.StoreListAdapter;
import com.raldarel.android.senukai.ui.stores.StoreMapPresenter;
import com.raldarel.android.senukai.utils.ObservableUtils;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AppsFlyerTracker;
import com.raldarel.android.senukai.utils.stream.functions.Func1;

import java.util.List;

import lg.g_2;
import lg.h_2;

public final class ScannerCallbacks
    implements h_2, lg.b_2, g_2, Func1, a0.b_2, a0.a_2 {
  /**
   * Each shared instance differs only by the number passed here. The numbers run from 0 to 29 with
   * no gaps or repeats. Index 0 has no case in any switch, so it only ever reaches the defaults.
   */
  public static final ScannerCallbacks productLogger = new ScannerCallbacks(0);
  public static final ScannerCallbacks scannerErrorHandler = new ScannerCallbacks(1);
  public static final ScannerCallbacks scannerErrorLogger = new ScannerCallbacks(2);
  public static final ScannerCallbacks wishListSuccessHandler = new ScannerCallbacks(3);
  public static final ScannerCallbacks scannerLoadErrorHandler = new ScannerCallbacks(4);
  public static final ScannerCallbacks searchErrorHandler = new ScannerCallbacks(5);
  public static final ScannerCallbacks searchQueryMapper = new ScannerCallbacks(6);
  public static final ScannerCallbacks searchActivityErrorHandler = new ScannerCallbacks(7);
  public static final ScannerCallbacks suggestionErrorHandler = new ScannerCallbacks(8);
  public static final ScannerCallbacks suggestionLoadErrorHandler = new ScannerCallbacks(9);
  public static final ScannerCallbacks storeDetailsErrorHandler = new ScannerCallbacks(10);
  public static final ScannerCallbacks storeListMapper = new ScannerCallbacks(11);
  public static final ScannerCallbacks storeListsMapper = new ScannerCallbacks(12);
  public static final ScannerCallbacks storeMapErrorHandler = new ScannerCallbacks(13);
  public static final ScannerCallbacks observableErrorHandler = new ScannerCallbacks(14);
  public static final ScannerCallbacks cartItemIdentifier = new ScannerCallbacks(15);
  public static final ScannerCallbacks productAnalyticsMapper = new ScannerCallbacks(16);
  public static final ScannerCallbacks cartItemDetailsMapper = new ScannerCallbacks(17);
  public static final ScannerCallbacks cartItemAppsFlyerMapper = new ScannerCallbacks(18);
  public static final ScannerCallbacks appsFlyerItemIdMapper = new ScannerCallbacks(19);
  public static final ScannerCallbacks cartItemNameMapper = new ScannerCallbacks(20);
  public static final ScannerCallbacks cartItemQuantityGetter = new ScannerCallbacks(21);
  public static final ScannerCallbacks cartItemPriceMapper = new ScannerCallbacks(22);
  public static final ScannerCallbacks cartItemSkuMapper = new ScannerCallbacks(23);
  public static final ScannerCallbacks cartItemCategoryMapper = new ScannerCallbacks(24);
  public static final ScannerCallbacks cartItemValueMapper = new ScannerCallbacks(25);
  public static final ScannerCallbacks cartItemTotalMapper = new ScannerCallbacks(26);
  public static final ScannerCallbacks cartItemCountGetter = new ScannerCallbacks(27);
  public static final ScannerCallbacks defaultCartItemMapper = new ScannerCallbacks(28);
  public static final ScannerCallbacks defaultCartItemConsumer = new ScannerCallbacks(29);
  /**
   * Selector read by every switch below. It is fixed at construction, so a given instance always
   * takes the same branch in a given method.
   */
  public final int index;

  public ScannerCallbacks(int index) {
    this.index = index;
  }

  /**
   * Cart-item mapper. Indexes 19, 23 and 25 delegate to AppsFlyerTracker helpers, and 21 and 27
   * both return the item's quantity. Any other index maps the whole item with mapCartItem. The
   * argument must be a CartItem, or the cast throws ClassCastException.
   */
  @Override
  public final Object apply(Object obj) {
    switch (index) {
      case 19: {
        return AppsFlyerTracker.mapItemId((CartItem) obj);
      }
      case 21: {
        return ((CartItem) obj).getQuantity();
      }
      case 23: {
        return AppsFlyerTracker.mapSku((CartItem) obj);
      }
      case 25: {
        return AppsFlyerTracker.mapValue((CartItem) obj);
      }
      case 27: {
        return ((CartItem) obj).getQuantity();
      }
    }
    // Default branch. For example, index 18 or 20 has no case above, so it lands here.
    return AppsFlyerTracker.mapCartItem((CartItem) obj);
  }

  /**
   * Mapper whose expected input type depends on the index: 6 expects a qb.b_2 event, 11 and 12 a
   * List, and 16 a Product. Any other index, such as 17, converts a Product with
   * toAnalyticsProduct.
   */
  @Override
  public final Object map(Object obj) {
    switch (index) {
      case 6: {
        return SearchActivity.mapSearchEvent((qb.b_2) obj);
      }
      case 11: {
        return StoreListAdapter.groupByCity((List) obj);
      }
      case 12: {
        return StoreListsPresentationModel.create((List) obj);
      }
      case 16: {
        return AnalyticsLogger.isProductPresent((Product) obj);
      }
    }
    return AnalyticsLogger.toAnalyticsProduct((Product) obj);
  }

  /**
   * Predicate that ignores the index, so every instance tests a CartItem the same way, through
   * Utils.nonNull.
   */
  @Override
  public final boolean test(Object obj) {
    return Utils.nonNull((CartItem) obj);
  }

  /**
   * Two-argument combiner that also ignores the index. It pairs a Product (first) with a
   * RetailProduct (second) in an android.util.Pair.
   */
  @Override
  public final Object call(Object product, Object retailProduct) {
    return Pair.create((Product) product, (RetailProduct) retailProduct);
  }

  /**
   * Most cases hand a Throwable to a presenter or activity error method. Index 3 instead takes a
   * VariantWishListResponse, and index 14 passes the object to ObservableUtils without a cast.
   */
  @Override
  public final void call(Object obj) {
    switch (index) {
      case 1: {
        ScannerResultPresenter.onCreateWishListError((Throwable) obj);
        return;
      }
      case 2: {
        ScannerResultPresenter.onLoadWishListsError((Throwable) obj);
        return;
      }
      case 3: {
        ScannerResultPresenter.onUpdateWishListsSuccess((VariantWishListResponse) obj);
        return;
      }
      case 4: {
        ScannerResultPresenter.onUpdateWishListsError((Throwable) obj);
        return;
      }
      case 5: {
        SearchActivity.logSearchError((Throwable) obj);
        return;
      }
      case 7: {
        SearchActivity.logSubmitError((Throwable) obj);
        return;
      }
      case 8: {
        SearchSuggestionPresenter.logControlsError((Throwable) obj);
        return;
      }
      case 9: {
        SearchSuggestionPresenter.logSuggestionsError((Throwable) obj);
        return;
      }
      case 10: {
        StoreDetailsPresenter.logLoadError((Throwable) obj);
        return;
      }
      case 13: {
        StoreMapPresenter.onLoadError((Throwable) obj);
        return;
      }
      case 14: {
        ObservableUtils.accept(obj);
        return;
      }
    }
    // Any other index, such as 0, 6 or 11, logs the argument through Timber, so it must be a
    // Throwable here.
    timber.log.Timber.e((Throwable) obj);
  }
}
