/*
 * Loads one product together with the signed-in user's wish lists for it, merges the two into a
 * ProductPresentationModel, and publishes the result through LiveData fields and direct
 * ProductView calls. Each repository call is an Rx stream that runs on the io scheduler, is
 * delivered on the main thread and is registered with addSubscription. The presentationModel field
 * is the shared state: onDataLoaded and onWishListUpdated replace it, onWishListCreated changes
 * its wish-list collection, and the click handlers read from it. View calls are guarded by
 * isViewAttached, while LiveData values are posted whether or not a view is attached.
 */
package com.raldarel.android.senukai.ui.products;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.images.ImageUrlParser;
import com.raldarel.android.senukai.utils.stream.ListStream;

import timber.log.Timber;

import java.util.List;

import rx.Observable;

public class ProductPresenter extends BaseDispatchPresenter<ProductView> {
    public final ProductRepository productRepository;
    public final CartRepository cartRepository;
    public final ListRepository listRepository;
    public final Prefs prefs;
    public final FirebaseTracker firebaseTracker;
    public final Features features;

    /**
     * True from the moment a wish-list update request is subscribed until it terminates, whether
     * it succeeds or fails.
     */
    public final MutableLiveData<Boolean> wishListUpdating = new MutableLiveData<>();
    /**
     * Shared by load and addToCart, so whichever stream terminates first clears it for both.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * True only when the accepted model has a non-null AR product and the "augmented_reality"
     * feature is enabled.
     */
    public final MutableLiveData<Boolean> showAugmentedReality = new MutableLiveData<>();
    /**
     * Kept in step with infoState by updateInfoState: true exactly when the posted InfoState is
     * non-null.
     */
    public final MutableLiveData<Boolean> showInfoState = new MutableLiveData<>();
    /**
     * Set by onAddedToCart and posted back to false 2000 ms later.
     */
    public final MutableLiveData<Boolean> showingAddToCartSuccess = new MutableLiveData<>();

    public final MutableLiveData<InfoState> infoState = new MutableLiveData<>();
    public final MutableLiveData<List<Product>> viewedRecommendations = new MutableLiveData<>();
    public final MutableLiveData<List<Product>> boughtRecommendations = new MutableLiveData<>();
    public final MutableLiveData<List<DeliveryOption>> deliveryOptions = new MutableLiveData<>();

    /**
     * Starts as ProductPresentationModel.empty(), so handlers called before the first successful
     * load read that model.
     */
    public ProductPresentationModel presentationModel = ProductPresentationModel.empty();

    /**
     * Makes product-view logging happen at most once per presenter, although getPresentationModel
     * runs again for every wish-list emission and on every reload.
     */
    public boolean detailsTracked = false;

    public ProductPresenter(
            AnalyticsLogger analyticsLogger,
            Prefs prefs,
            ProductRepository productRepository,
            CartRepository cartRepository,
            ListRepository listRepository,
            FirebaseTracker firebaseTracker,
            Features features,
            Dispatcher dispatcher
    ) {
        super(analyticsLogger, dispatcher);
        MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();
        this.prefs = prefs;
        this.productRepository = productRepository;
        this.cartRepository = cartRepository;
        this.listRepository = listRepository;
        this.firebaseTracker = firebaseTracker;
        this.features = features;

        loggedIn.postValue(prefs.isLoggedIn());
    }

    /**
     * Combiner for combineLatest in load. It runs for each new pair of latest product and
     * wish-list values, and only its first call logs a product view.
     */
    ProductPresentationModel getPresentationModel(
            Product product,
            VariantWishListResponse wishListResponse
    ) {
        trackDetails(product);

        return ProductPresentationModel.create(getContext(), product, wishListResponse);
    }

    /**
     * The quantity is compared with the rounded minimum. For example, a minimum of 2.5 rounds to
     * 3, so 2 is rejected and 3 is accepted.
     */
    private boolean isValidQuantity(int quantity) {
        return quantity >= Math.round(presentationModel.getMinQuantity());
    }

    void markAddingToCart() {
        loading.postValue(true);
    }

    void unmarkAddingToCart() {
        loading.postValue(false);
    }

    /**
     * The variant comes from the current model, not from the cart, so the model must still
     * describe the product that was added.
     */
    private void onCartItemAdded(int quantity, Cart cart) {
        onAddedToCart(cart, presentationModel.getDefaultVariantId(), quantity);
    }

    void hideLoading() {
        loading.postValue(false);
    }

    /**
     * Filter for loadProduct. Empty products are dropped, and if no product passes, combineLatest
     * never emits a model.
     */
    public static Boolean isProductNotEmpty(Product p) {
        return !p.isEmpty();
    }

    /**
     * The error is discarded so that a failed wish-list request still lets the product render.
     */
    public static VariantWishListResponse emptyWishListOnError(Throwable error) {
        return VariantWishListResponse.empty();
    }

    /**
     * Filter used by onPhotoClick to skip null photos before building URLs.
     */
    public static Boolean isPhotoPresent(Photo p) {
        return p != null;
    }

    /**
     * Posts true to the updating flag; updateWishLists runs it on subscribe.
     */
    void showWishListUpdated() {
        wishListUpdating.postValue(true);
    }

    void hideWishListUpdating() {
        wishListUpdating.postValue(false);
    }

    private Observable<Product> loadProduct(long id) {
        return productRepository.getProduct(id, 1)
                .filter(ProductPresenter::isProductNotEmpty);
    }

    /**
     * Signed-out users get a single empty response and no request is made. For signed-in users,
     * the empty response is emitted first so a model can be built as soon as the product arrives;
     * the real wish lists then produce a second model.
     */
    private Observable<VariantWishListResponse> loadWishLists(long productId) {
        if (!prefs.isLoggedIn()) {
            return Observable.just(VariantWishListResponse.empty());
        }

        return Observable.concat(Observable.just(VariantWishListResponse.empty()),
                productRepository.getWishLists(productId, 2)
                        .onErrorReturn(ProductPresenter::emptyWishListOnError));
    }

    /**
     * The error is always logged, but the message is shown only to an attached view.
     */
    void onAddToCartError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(getString(2131886541));
        }
        Timber.e(throwable);
    }

    /**
     * The Handler runs on the main looper and is not tied to the view, so the flag is reset after
     * 2000 ms even if the view detaches. Cart count and add-to-cart analytics happen only while a
     * view is attached.
     */
    private void onAddedToCart(Cart cart, long variantId, int quantity) {
        if (isViewAttached()) {
            this.showingAddToCartSuccess.postValue(true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> this.showingAddToCartSuccess.postValue(false), 2000);
            getView().setCartItemCount(cartRepository.getCartProductCount());

            trackAddToCart(cart, variantId, quantity);
        }
    }

    void onBoughtRecommendationsLoaded(List<Product> products) {
        boughtRecommendations.postValue(products);
    }

    /**
     * A null model or one without data is ignored: the previous model stays and an info state is
     * shown instead. Passing null to updateInfoState hides any earlier info state.
     */
    void onDataLoaded(ProductPresentationModel presentationModel) {
        if (presentationModel != null && presentationModel.hasData()) {
            this.presentationModel = presentationModel;

            showAugmentedReality.postValue(presentationModel.getARProduct() != null &&
                    features.hasFeature("augmented_reality"));
            deliveryOptions.postValue(presentationModel.getDeliveryOptions());

            updateInfoState(null);
            onModelUpdated();
        } else {
            updateInfoState(InfoState.from(getContext(), 10));
        }
    }

    /**
     * Any failure in the combined product and wish-list stream ends up here and replaces the
     * screen content with an info state.
     */
    void onLoadingError(Throwable throwable) {
        Timber.e(throwable);

        updateInfoState(InfoState.from(getContext(), 3));
    }

    private void onModelUpdated() {
        if (isViewAttached()) {
            getView().setData(presentationModel);
        }
    }

    void onViewedRecommendationsLoaded(List<Product> products) {
        viewedRecommendations.postValue(products);
    }

    /**
     * Adds the new list to the current model's collection in place, so a later replacement of
     * presentationModel drops it unless the server response includes it.
     */
    void onWishListCreated(WishList wishList) {
        presentationModel.getWishLists().add(wishList);

        onModelUpdated();

        if (isViewAttached()) {
            getView().addWishListToDialog(wishList);
        }
    }

    void onWishListCreationError(Throwable throwable) {
        Timber.e(throwable);

        if (isViewAttached()) {
            getView().showError(getString(2131886282));
        }
    }

    /**
     * Uses the same user-facing message as a failed wish-list creation; only the log includes the
     * throwable's message.
     */
    void onWishListError(Throwable throwable) {
        Timber.e(throwable, throwable.getMessage());

        if (isViewAttached()) {
            getView().showError(getString(2131886282));
        }
    }

    /**
     * Rebuilds the model from the current product and the new wish-list response, calling create
     * directly so no product view is logged.
     */
    void onWishListUpdated(VariantWishListResponse wishListResponse) {
        presentationModel = ProductPresentationModel.create(
                getContext(), presentationModel.getProduct(), wishListResponse);

        onModelUpdated();
    }

    /**
     * If the returned cart holds no product for that variant, nothing is logged.
     */
    private void trackAddToCart(Cart cart, long variantId, int quantity) {
        Product product = cart.getProductByVariantId(variantId);

        if (product != null) {
            analyticsLogger.logAddToCart(product, quantity);
        }
    }

    private void trackDetails(Product product) {
        if (!detailsTracked) {
            analyticsLogger.logProductView(product);
            detailsTracked = true;
        }
    }

    /**
     * Nothing is logged when the model has no product code.
     */
    private void trackShare() {
        if (presentationModel != null) {
            String productCode = presentationModel.getProductCode();

            TypeUtils.doIfNotNull(productCode, analyticsLogger::logProductShare);
        }
    }

    /**
     * Both values are always posted together so the visibility flag never disagrees with the
     * state.
     */
    private void updateInfoState(InfoState infoState) {
        this.infoState.postValue(infoState);
        this.showInfoState.postValue(infoState != null);
    }

    /**
     * An invalid quantity returns silently, with no request, loading flag or tracking.
     */
    public void addToCart(int quantity) {
        if (isValidQuantity(quantity)) {
            firebaseTracker.trackProductContentClick("add_to_cart");

            addSubscription(cartRepository.addItem(presentationModel.getDefaultVariantId(), quantity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::markAddingToCart)
                    .doOnTerminate(this::unmarkAddingToCart)
                    .subscribe(cart -> onCartItemAdded(quantity, cart), this::onAddToCartError));
        }
    }

    public void createWishList(String title) {
        addSubscription(listRepository.create(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWishListCreated, this::onWishListCreationError));
    }

    /**
     * combineLatest emits only after both streams have emitted once, then again for each later
     * emission. A signed-in user therefore usually gets two models (empty wish lists, then real
     * ones), and each goes through onDataLoaded.
     */
    public void load(long id, boolean wishListOnly) {
        // The loading flag also marks adding to cart. It stays off when only wish
        // lists are being refreshed, and it is cleared after the stream terminates, whatever the
        // outcome.
        addSubscription(Observable.combineLatest(
                loadProduct(id)
                        .subscribeOn(Schedulers.io()),
                loadWishLists(id)
                        .subscribeOn(Schedulers.io()),
                this::getPresentationModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> loading.postValue(!wishListOnly))
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onDataLoaded, this::onLoadingError));

        // Recommendation streams run separately from the product stream; their failures are only
        // logged and do not change the info state.
        addSubscription(productRepository.getBoughtRecommendations(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBoughtRecommendationsLoaded, Timber::e));

        addSubscription(productRepository.getViewedRecommendations(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onViewedRecommendationsLoaded, Timber::e));
    }

    public void onBoughtRecommendationClicked(Product product) {
        firebaseTracker.trackProductContentClick("others_bought");

        if (isViewAttached()) {
            getView().openProduct(product.getId());
        }
    }

    public void onCartClick() {
        if (isViewAttached()) {
            getView().openCart();
        }
    }

    /**
     * Each URL is requested at twice the screen width in both dimensions. For example, a width of
     * 1080 gives 2160 by 2160.
     */
    public void onPhotoClick(int activeIndex) {
        if (isViewAttached()) {
            int width = Utils.getScreenWidth(getContext());
            String[] urls = ListStream.from(presentationModel.getPhotos())
                    .filter(ProductPresenter::isPhotoPresent)
                    .map(photo -> ImageUrlParser.parse(photo.getUrl(), width * 2, width * 2))
                    .asArray(new String[0]);

            getView().openPhotos(activeIndex, presentationModel.getName(), urls);
        }
    }

    public void onSearchClick() {
        if (isViewAttached()) {
            getView().openSearch();
        }
    }

    /**
     * A share is recorded twice: once by the analytics logger (only when a product code exists)
     * and once as a content click.
     */
    public void onShareClick() {
        if (isViewAttached()) {
            trackShare();

            firebaseTracker.trackProductContentClick("share");
            getView().openShareUrl(presentationModel.getName(), presentationModel.getShareUrl());
        }
    }

    /**
     * Refreshes the cart badge from the repository's current count each time the view finishes
     * loading.
     */
    @Override
    public void onViewLoaded() {
        if (isViewAttached()) {
            getView().setCartItemCount(cartRepository.getCartProductCount());
        }
    }

    public void onViewedRecommendationClicked(Product product) {
        firebaseTracker.trackProductContentClick("others_browsed");

        if (isViewAttached()) {
            getView().openProduct(product.getId());
        }
    }

    public void openAttributes() {
        if (isViewAttached()) {
            firebaseTracker.trackProductContentClick("features");
            getView().openAttributes(
                    presentationModel.getName(), presentationModel.getAttributes());
        }
    }

    /**
     * The AR open is logged whenever the AR product is non-empty, even if no view is attached to
     * open it.
     */
    public void openAugmentedReality() {
        ARProduct product = presentationModel.getARProduct();

        if (!product.isEmpty()) {
            analyticsLogger.logAROpenFromProduct(product.getId());

            if (isViewAttached()) {
                getView().openAR(product);
            }
        }
    }

    public void openCategory(CatalogTaxon taxon) {
        firebaseTracker.trackProductContentClick("breadcrumbs");

        if (isViewAttached()) {
            getView().openCategory(taxon.getId(), taxon.getTitle());
        }
    }

    /**
     * Uses the main category path of the current model.
     */
    public void openCategoryPopup() {
        openCategoryPopup(presentationModel.getMainCategoryPath());
    }

    public void openCategoryPopup(List<CatalogTaxon> mainCategoryPath) {
        if (isViewAttached()) {
            getView().showCategoryPopup(mainCategoryPath);
        }
    }

    public void openDescription() {
        if (isViewAttached()) {
            firebaseTracker.trackProductContentClick("description");

            getView().openDescription(presentationModel.getName(), presentationModel.getDescription());
        }
    }

    /**
     * Does nothing when the model has no coupon info URL.
     */
    public void openDiscountCouponInfo() {
        if (presentationModel.getDiscountCouponInfoUrl() != null && isViewAttached()) {
            getView().openUrl(presentationModel.getDiscountCouponInfoUrl());
        }
    }

    public void openEnergyLabel() {
        if (isViewAttached()) {
            getView().openEnergyLabel(presentationModel.getName(), presentationModel.getEnergyLabel());
        }
    }

    public void openHome() {
        if (isViewAttached()) {
            getView().openHome();
        }
    }

    /**
     * Goes through openCategory, so it is tracked as a breadcrumbs click.
     */
    public void openMainCategory() {
        openCategory(presentationModel.getMainCategoryCatalog());
    }

    public void openProductSheet() {
        // Does nothing when the model has no energy-label data sheet URL.
        if (presentationModel.getEnergyLabelDataSheetUrl() != null && isViewAttached()) {
            getView().openUrl(presentationModel.getEnergyLabelDataSheetUrl());
        }
    }

    public void openSupply() {
        if (isViewAttached()) {
            firebaseTracker.trackProductContentClick("stores_nearby");
            getView().openSupply(presentationModel.getName(), presentationModel.getSupply());
        }
    }

    /**
     * Only signed-in users who are not guests get the wish-list dialog; everyone else is sent to
     * login, and the click is tracked either way.
     */
    public void toggleWishList() {
        if (isViewAttached()) {
            firebaseTracker.trackProductContentClick("add_to_wishlist");

            if (prefs.isLoggedIn() && !prefs.isGuest()) {
                getView().showAddWishListDialog(presentationModel);
            } else {
                getView().openLogin();
            }
        }
    }

    /**
     * Makes a request only if at least one id is non-null; the response rebuilds the model through
     * onWishListUpdated.
     */
    public void updateWishLists(String addId, String removeId) {
        if (addId != null || removeId != null) {
            addSubscription(productRepository.updateWishLists(
                    presentationModel.getId(), presentationModel.getDefaultVariantId(), addId, removeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showWishListUpdated)
                    .doAfterTerminate(this::hideWishListUpdating)
                    .subscribe(this::onWishListUpdated, this::onWishListError));
        }
    }

    /**
     * Entry point for ProductCartHandler, which hands the added quantity and the new cart on.
     */
    public static void onCartItemAdded(ProductPresenter presenter, int quantity, Cart cart) {
        presenter.onCartItemAdded(quantity, cart);
    }
}
