/*
 * Loads one promotion and, depending on its category, the first page of its products, then
 * combines both into a presentation model that the base presenter delivers to PromotionView.
 * loadMore requests later pages, and they are appended through addProducts only while a view is
 * attached. Product and promotion clicks become navigation calls on the view, and screen names are
 * tracked under a Promotions prefix.
 */
package com.raldarel.android.senukai.ui.promotion;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.PromotionPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.ProductList;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AnalyticsUtils;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import timber.log.Timber;
import rx.Observable;

public class PromotionPresenter
        extends BaseRxLciPresenter<PromotionView, PromotionPresentationModel> {

    public final PromotionRepository promotionRepository;
    public final ProductRepository productRepository;

    public PromotionPresenter(AnalyticsLogger analyticsLogger, Dispatcher eventDispatcher,
                       PromotionRepository promotionRepository,
                       ProductRepository productRepository) {
        super(analyticsLogger, eventDispatcher);
        this.promotionRepository = promotionRepository;
        this.productRepository = productRepository;
    }

    @Override
    public InfoState getEmptyState() {
        return InfoState.from(getContext(), 1);
    }

    public void load(long id, boolean pullToRefresh) {
        // flatMap chains the promotion request into the product lookup, so the view gets a single
        // model only after both finish; pullToRefresh is handed on to the base subscribe.
        subscribe(promotionRepository.get(id, 2)
                .flatMap(this::fetchPromotionProducts), pullToRefresh);
    }

    public static PromotionPresentationModel createPresentationModel(Promotion promotion,
                                                                      ProductList productList) {
        return PromotionPresentationModel.from(promotion, productList);
    }

    public Observable<PromotionPresentationModel> fetchPromotionProducts(Promotion promotion) {
        // A category id of 0 means the promotion has no product category, so it is shown with an
        // empty product list and no request is made.
        if (promotion.getCategoryId() != 0) {
            // When the promotion redirects to its category, no products are fetched; the model
            // gets an empty list and the extra argument 2.
            if (promotion.shouldRedirectToCategory()) {
                return Observable.just(PromotionPresentationModel.from(promotion,
                        ProductList.empty(), 2));
            } else {
                // Otherwise page 0 of the category's products is fetched and paired with the
                // promotion.
                return productRepository
                        .getProducts(promotion.getCategoryId(),
                                null, null,
                                0,
                                2)
                        .map(productList -> createPresentationModel(promotion, productList));
            }
        } else {
            return Observable.just(PromotionPresentationModel.from(promotion,
                    ProductList.empty()));
        }
    }

    public boolean loadMore(Long categoryId, int nextPage) {
        // A next page of 0 is treated as no further page: nothing is requested, and false tells
        // the caller so.
        if (nextPage == 0) {
            return false;
        }
        // The request runs on the IO scheduler and delivers its result on the main thread, where
        // the view may be touched; failures are only logged.
        this.addSubscription(
                productRepository
                        .getProducts(categoryId, null, null,
                                nextPage, 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onProductsLoaded, PromotionPresenter::logLoadMoreError)
        );
        return true;
    }

    private void onProductsLoaded(ProductList productList) {
        // Pages that arrive after the view has detached are dropped.
        if (isViewAttached()) {
            getView().addProducts(
                    productList.getProducts(),
                    productList.getCurrentPage(),
                    productList.getNextPage());
        }
    }

    public static void logLoadMoreError(
            Throwable throwable
    ) {
        Timber.d(throwable, throwable.getMessage());
    }

    public void onProductClick(Product product) {
        if (isViewAttached() && product != null) {
            getView().openProduct(product.getId());
        }
    }

    public void onPromotionClick(Promotion promotion) {
        if (isViewAttached() && promotion != null) {
            // A promotion that opens a category does nothing if its category is null; otherwise
            // the category opens as a first-level one.
            if (promotion.shouldOpenCategory()) {
                CatalogTaxon category = promotion.getCategory();
                if (category != null) {
                    getView().openCategory(category.getId(), true, category.getTitle());
                }
            } else {
                getView().openPromotion(promotion.getId(), promotion.getName());
            }
        }
    }

    @Override
    public void trackScreenName(String screenName) {
        super.trackScreenName(AnalyticsUtils.concatValue("Promotions", screenName));
    }

    /**
     * Entry point for CheckoutCallbackDispatcher.
     */
    public static void onProductsLoaded(PromotionPresenter presenter, ProductList productList) {
        presenter.onProductsLoaded(productList);
    }
}
