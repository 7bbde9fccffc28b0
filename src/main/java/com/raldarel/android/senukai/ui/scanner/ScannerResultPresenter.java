/*
 * Drives the scan-result dialog for one scanned product. onLoad stores the ScannerProduct and
 * pushes its title, photo, action state, retail info and both prices to the view; later clicks
 * read the stored product. Saving to a wish list needs a logged-in, non-guest user, otherwise
 * login opens. Wish-list fetching, creation and updating run on the io scheduler, deliver on the
 * main thread and are registered through addSubscription. View callbacks are skipped when no view
 * is attached, and errors are only logged with Timber.
 */
package com.raldarel.android.senukai.ui.scanner;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.text.TextUtils;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListLink;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.ArrayList;
import java.util.List;

public class ScannerResultPresenter extends BaseDispatchPresenter<ScannerResultView> {
    public final ListRepository listRepository;
    public final FirebaseTracker tracker;
    public final Prefs prefs;
    public final ProductRepository productRepository;
    /**
     * Assigned by onLoad even when null or when no view is attached; onViewClick and loadWishLists
     * read it.
     */
    public ScannerProduct product;

    public ScannerResultPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Prefs prefs, ProductRepository productRepository, ListRepository listRepository, FirebaseTracker tracker) {
        super(analyticsLogger, dispatcher);

        this.prefs = prefs;
        this.productRepository = productRepository;
        this.listRepository = listRepository;
        this.tracker = tracker;
    }

    public static void onCreateWishListSuccess(ScannerResultPresenter presenter, WishList wishList) {
        presenter.onCreateWishListSuccess(wishList);
    }

    private void onCreateWishListSuccess(WishList wishList) {
        if (isViewAttached()) {
            getView().addWishList(wishList);
        }
    }

    /**
     * A null response shows nothing. savedListIds starts empty and is replaced by the ids linked
     * to the product's default variant, e.g. a link holding [3, 7] passes those two ids as already
     * saved.
     */
    private void onLoadWishListsSuccess(Product product, VariantWishListResponse response) {
        if (response != null) {
            List<WishList> wishLists = response.getWishLists();
            VariantWishListLink defaultVariantLink = response.getWishListLink(product.getDefaultVariantId());
            List<Long> savedListIds = new ArrayList<>();
            if (defaultVariantLink != null) {
                savedListIds = defaultVariantLink.getWishListIds();
            }
            if (isViewAttached()) {
                getView().showAddWishListDialog(product.getId(), product.getDefaultVariantId(), wishLists, savedListIds);
            }
        }
    }


    private void loadWishLists() {
        // The online product, not the scanned one, supplies both the request id and the ids handed
        // to the dialog; with no online product the click does nothing further.
        Product onlineProduct = product.getOnlineProduct();
        if (onlineProduct != null) {
            addSubscription(productRepository.getWishLists(onlineProduct.getId(), 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onLoadWishListsSuccess(onlineProduct, response),
                            ScannerResultPresenter::onLoadWishListsError));
        }
    }

    private static void onLoadWishListsError(Throwable error) {
        timber.log.Timber.e(error, error.getMessage());
    }

    private static void onUpdateWishListsSuccess(VariantWishListResponse response) {
    }

    private static void onUpdateWishListsError(Throwable error) {
        timber.log.Timber.e(error, error.getMessage());
    }

    private static void onCreateWishListError(Throwable error) {
        timber.log.Timber.e(error, error.getMessage());
    }

    public void close() {
        // With no view attached, nothing is tracked or dismissed.
        if (isViewAttached()) {
            tracker.trackScannerContentClick("close_popup");
            getView().close();
        }
    }

    /**
     * The new list reaches the open picker through onCreateWishListSuccess and the view's
     * addWishList.
     */
    public void createWishList(String name) {
        addSubscription(listRepository.create(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCreateWishListSuccess, ScannerResultPresenter::onCreateWishListError));
    }

    /**
     * Called from the dialog's onDismiss, so the close-product action is sent for every dismissal,
     * not only the close buttons.
     */
    public void onDismiss() {
        dispatcher.send(Action.create("action.scanner.close.product"));
    }

    public void onLoad(ScannerProduct product) {
        // Stored before the guard, so later clicks see the product even when the view was not yet
        // attached.
        this.product = product;

        if (product == null || !isViewAttached()) {
            return;
        }

        getView().setProductTitle(product.getTitle());

        String photoUrl = product.getImageUrl();

        // A null or empty URL hides the image view; otherwise the view loads the URL.
        if (TextUtils.isEmpty(photoUrl)) {
            getView().showPhoto(false);
        } else {
            getView().showPhoto(true);
            getView().setPhotoUrl(photoUrl);
        }

        getView().setActionState(product.getActionState());

        boolean hasRetail = product.hasRetailInfo();
        getView().showRetailInfo(hasRetail);

        if (hasRetail) {
            getView().setRetailInfo(product.getRetailName(), product.getRetailAddress(), product.getRetailStock());
        }

        // Both price rows are always pushed; the view hides any row whose price text is empty.
        getView().setPrimaryPrice(product.getPrimaryPrice(), product.getPrimaryPriceLabel(),
                product.getPrimaryPriceColor(), product.getPrimaryPriceLabelBackgroundColor());

        getView().setSecondaryPrice(product.getSecondaryPrice(), product.getSecondaryPriceLabel(),
                product.getSecondaryPriceColor(), product.getSecondaryPriceLabelBackgroundColor());
    }

    public void onSaveClick() {
        if (isViewAttached()) {
            tracker.trackScannerContentClick("add_to_wishlist");
            // Only a user who is logged in and not a guest goes on to load lists; anyone else,
            // guests included, is sent to login.
            if (prefs.isLoggedIn() && !prefs.isGuest()) {
                loadWishLists();
            } else {
                getView().openLogin();
            }
        }
    }

    public void onViewClick() {
        // Without an online product there is no id to open, so the click is ignored and not
        // tracked.
        if (isViewAttached() && product != null && product.getOnlineProduct() != null) {
            tracker.trackScannerContentClick("view_product");
            getView().openProduct(product.getOnlineProduct().getId());
        }
    }

    public void updateWishLists(long productId, long variantId, String listsStr, String message) {
        // Skipped only when both values are null; an empty string still sends an update. The
        // success handler does nothing with the response.
        if (listsStr != null || message != null) {
            addSubscription(productRepository.updateWishLists(productId, variantId, listsStr, message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ScannerResultPresenter::onUpdateWishListsSuccess,
                            ScannerResultPresenter::onUpdateWishListsError));
        }
    }
}
