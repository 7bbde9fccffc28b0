/*
 * Supplies shared Rx callbacks, mappers and checks for the lists, more, orders, product, promotion
 * and scanner screens from one class, where each static field is an instance whose id selects a
 * branch. The same instance can act as an Action1 error handler through call(Object), as a mapper
 * through map, or as a Func2 through call(Object, Object). Fields such as listsMapper expose map
 * as a method reference so it fits a Func1 type. Which method a caller invokes decides the
 * behaviour, so an instance used through a method with no branch for its id gets that method's
 * default.
 */
package com.raldarel.android.senukai.ui.lists;

import timber.log.Timber;

import android.util.Pair;

import com.raldarel.android.senukai.data.models.presentation.ListsPresentationModel;
import com.raldarel.android.senukai.data.models.presentation.OrderDetailsPresentationModel;
import com.raldarel.android.senukai.data.models.presentation.OrdersPresentationModel;
import com.raldarel.android.senukai.data.models.presentation.ProductsPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilter;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.ProductList;
import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerResponse;
import com.raldarel.android.senukai.data.models.response.settings.Text;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.ui.more.MoreAction;
import com.raldarel.android.senukai.ui.products.ProductPresenter;
import com.raldarel.android.senukai.ui.promotion.PromotionPresenter;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.stream.functions.Func1;

import rx.functions.Action1;
import rx.functions.Func2;

import java.util.List;

// Shared callback and mapper instances; the id selects which behaviour each instance has.
public final /* synthetic */ class ListsRxFunctions implements Action1, Func2 {
    public static final ListsRxFunctions removeErrorHandler = new ListsRxFunctions(0);
    public static final ListsRxFunctions moveAllToCartErrorHandler = new ListsRxFunctions(1);
    public static final ListsRxFunctions listCreateErrorHandler = new ListsRxFunctions(2);
    /**
     * A method reference rather than the instance itself, since this class implements Action1 and
     * Func2 but not Func1.
     */
    public static final rx.functions.Func1 listsMapper = new ListsRxFunctions(3)::map;
    public static final ListsRxFunctions settingsErrorLogger = new ListsRxFunctions(4);
    public static final ListsRxFunctions userErrorLogger = new ListsRxFunctions(5);
    public static final ListsRxFunctions logoutErrorLogger = new ListsRxFunctions(6);
    public static final ListsRxFunctions moreActionMapper = new ListsRxFunctions(7);
    public static final ListsRxFunctions settingsRequest = new ListsRxFunctions(8);
    public static final ListsRxFunctions moreLoadErrorHandler = new ListsRxFunctions(9);
    public static final ListsRxFunctions orderDetailsMapper = new ListsRxFunctions(10);
    public static final ListsRxFunctions orderDetailsErrorHandler = new ListsRxFunctions(11);
    public static final ListsRxFunctions ordersErrorLogger = new ListsRxFunctions(12);
    public static final rx.functions.Func1 ordersMapper = new ListsRxFunctions(13)::map;
    public static final ListsRxFunctions productErrorMapper = new ListsRxFunctions(14);
    public static final ListsRxFunctions photoCheck = new ListsRxFunctions(15);
    public static final ListsRxFunctions productErrorLogger = new ListsRxFunctions(16);
    public static final ListsRxFunctions productWishListErrorLogger = new ListsRxFunctions(17);
    public static final ListsRxFunctions productCheck = new ListsRxFunctions(18);
    public static final ListsRxFunctions productsLoadMoreErrorHandler = new ListsRxFunctions(19);
    public static final ListsRxFunctions productsErrorLogger = new ListsRxFunctions(20);
    public static final rx.functions.Func1 productsMapper = new ListsRxFunctions(21)::map;
    public static final ListsRxFunctions productsRefreshErrorLogger = new ListsRxFunctions(22);
    public static final ListsRxFunctions productIdMapper = new ListsRxFunctions(23);
    public static final ListsRxFunctions tagCheck = new ListsRxFunctions(24);
    public static final ListsRxFunctions promotionLoadMoreErrorHandler = new ListsRxFunctions(25);
    /**
     * Unlike the other mapper fields, this targets the project's own Func1 from
     * utils.stream.functions, not the rx one.
     */
    public static final Func1 promotionFilterActiveCheck = new ListsRxFunctions(26)::map;
    public static final ListsRxFunctions scannerErrorMapper = new ListsRxFunctions(27);
    public static final ListsRxFunctions retailErrorMapper = new ListsRxFunctions(28);
    public static final ListsRxFunctions scanResultCombiner = new ListsRxFunctions(29);
    public static final ListsRxFunctions filtersErrorLogger = new ListsRxFunctions(30);

    /**
     * Fixed per instance; map and call(Object) switch on it, while apply and call(Object, Object)
     * ignore it.
     */
    public final /* synthetic */ int id;

    public ListsRxFunctions(int id) {
        this.id = id;
    }

    /**
     * Ignores id: every instance maps a Product to its id as a string here.
     */
    public Object apply(Object product) {
        return String.valueOf(((Product) product).getId());
    }

    public Object map(Object value) {
        switch (this.id) {
            case 3:
                // Id 3 wraps the list result into the presentation model the lists screen shows.
                return ListsPresentationModel.create((List) value);
            case 7:
                // Id 7 builds a menu action titled with the text's title whose action is
                // action.web.open, carrying a new Text with that same title and url.
                return MoreAction.create(((Text) value).getTitle(), Action.create("action.web.open", Text.create(((Text) value).getTitle(), ((Text) value).getUrl())));
            case 8:
                // Id 8 returns whatever getSettings gives for the MobileAPI passed in.
                return ((MobileAPI) value).getSettings();
            case 10:
                return OrderDetailsPresentationModel.create((Order) value);
            case 13:
                return OrdersPresentationModel.create((List) value);
            case 14:
                // Ids 14, 15 and 18 defer to ProductPresenter static helpers for error recovery
                // and for the photo and product checks.
                return ProductPresenter.emptyWishListOnError((Throwable) value);
            case 15:
                return ProductPresenter.isPhotoPresent((Photo) value);
            case 18:
                return ProductPresenter.isProductNotEmpty((Product) value);
            case 21:
                return ProductsPresentationModel.from((ProductList) value);
            case 24:
                // Id 24 is true only for a PRICE_GREEN tag; calling equals on the constant means a
                // tag with a null type yields false instead of throwing.
                return InfoTag.TagType.PRICE_GREEN.equals(((InfoTag) value).getTagType());
            case 26:
                return ((PromotionFilter) value).isActive();
            case 27:
                // Id 27 returns null explicitly, as does every id without a case, such as 23 or
                // 28.
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Object call(Object first, Object second) {
        // Ignores id: every instance pairs its two inputs as a scanner response and a retail
        // product, and inputs of other types fail the cast with ClassCastException.
        return Pair.create((ScannerResponse) first, (RetailProduct) second);
    }

    @Override
    public final void call(Object error) {
        // Ids 0 to 2 hand the throwable to the presenter that made the request, and the grouped
        // ids below log it at error level.
        switch (this.id) {
            case 0:
                ListItemsPresenter.logRemoveError((Throwable) error);
                return;
            case 1:
                ListItemsPresenter.logMoveAllToCartError((Throwable) error);
                return;
            case 2:
                ListsListPresenter.logCreateError((Throwable) error);
                return;
            case 4:
            case 5:
            case 6:
            case 12:
            case 16:
            case 17:
            case 20:
            case 22:
            case 30:
                Timber.e((Throwable) error);
                return;
            case 9:
                // Ids 9, 11 and 19 log at debug level with the throwable's own message as text, so
                // an exception with message timeout logs timeout plus its stack trace.
                Timber.d((Throwable) error, ((Throwable) error).getMessage());
                return;
            case 11:
                Timber.d((Throwable) error, ((Throwable) error).getMessage());
                return;
            case 19:
                Timber.d((Throwable) error, ((Throwable) error).getMessage());
                return;
            default:
                // Every id not listed above lands here, including 25,
                // promotionLoadMoreErrorHandler.
                PromotionPresenter.logLoadMoreError((Throwable) error);
                return;
        }
    }
}
