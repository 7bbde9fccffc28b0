/*
 * Loads one product listing for the operation the view sets, and caches the filters it gets from
 * the repository. It exposes the list/grid choice, filter flags, result count and the filters
 * themselves as LiveData. The first load fetches filters and then page 1 of products with them,
 * and later loads reuse the cache. Chip removal, the filter screen and the sort screen update the
 * cache, republish the LiveData and reload, while loadMore fetches further pages for the view's
 * addProducts. Clicks, views, searches and impressions go to the analytics logger.
 */
package com.raldarel.android.senukai.ui.products;

import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Stream;
import com.annimon.stream.operator.ObjMap;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.ProductsPresentationModel;
import com.raldarel.android.senukai.data.models.response.filters.Filter;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.filters.Option;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.ProductList;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.ui.lists.ListsRxFunctions;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AnalyticsUtils;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProductsPresenter extends BaseRxLciPresenter<ProductsView,
    ProductsPresentationModel> {

  public final ProductRepository productRepository;
  public Operation operation;
  /**
   * Cached filter set, null until a filter load finishes or updateFilters supplies one.
   * notifyFiltersUpdated and updateFilter need it non-null.
   */
  public Filters filters;

  public Prefs prefs;

  public MutableLiveData<Boolean> hasFilters = new MutableLiveData<>();
  public MutableLiveData<Boolean> canFilter = new MutableLiveData<>();
  public MutableLiveData<Boolean> canSort = new MutableLiveData<>();
  /**
   * Starts at 0 and then holds the total count from the last page-1 fetch.
   */
  public MutableLiveData<Integer> resultCount = new MutableLiveData<>(0);
  public MutableLiveData<Boolean> listSelected = new MutableLiveData<>();
  public MutableLiveData<Boolean> gridSelected = new MutableLiveData<>();
  public MutableLiveData<Filters> filtersData = new MutableLiveData<>();

  public ProductsPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      ProductRepository productRepository, Prefs prefs) {
    super(analyticsLogger, dispatcher);
    this.productRepository = productRepository;
    this.prefs = prefs;
    // Posts the stored display type at construction and writes it back to prefs, so observers get
    // an initial toggle state.
    updateViewType(prefs.getProductListDisplayType());
  }

  @Override public InfoState getEmptyState() {
    return InfoState.from(getContext(), 1);
  }

  private void updateViewType(ProductsFragment.DisplayType displayType) {
    switch (displayType) {
      case LIST:
        // postValue may be called from any thread but delivers later on the main thread, and
        // observers see only the latest value.
        listSelected.postValue(true);
        gridSelected.postValue(false);
        prefs.setProductListDisplayType(ProductsFragment.DisplayType.LIST);
        break;
      case GRID:
        listSelected.postValue(false);
        gridSelected.postValue(true);
        prefs.setProductListDisplayType(ProductsFragment.DisplayType.GRID);
        break;
    }
  }

  public void changeViewTypeList() {
    updateViewType(ProductsFragment.DisplayType.LIST);
  }

  public void changeViewTypeGrid() {
    updateViewType(ProductsFragment.DisplayType.GRID);
  }

  public void load(boolean pullToRefresh) {
    if (operation == null) return;
    Observable<ProductsPresentationModel> productsObservable;
    // With no cached filters, filters are fetched first and cached by loadFilters as a side
    // effect, then products are requested with them.
    if (filters == null) {
      productsObservable = loadFilters(operation)
          .flatMap(filters -> getProductsObservable(operation.withFilters(filters)));
    } else {
      productsObservable = getProductsObservable(operation.withFilters(filters));
    }
    subscribe(productsObservable, pullToRefresh);
    // Only a normal load is logged as a category view. Pull-to-refresh loads, including the
    // reloads after filter changes, are not logged.
    if (isViewAttached() && !pullToRefresh) {
      trackView(getView().getTitle());
    }
  }

  public void setOperation(Operation operation) {
    this.operation = operation;
  }

  Observable<ProductsPresentationModel> getProductsObservable(Operation operation) {
    // Always asks for page 1, since further pages go through loadMore. The option list is sent
    // only when the operation has filters.
    return productRepository
        .getProducts(
            operation.getCategoryId(),
            operation.getQuery(),
            operation.getCategoryQuery(),
            1,
            operation.getFilters() != null ? operation.getFilters().getOptions() : null,
            2)
        .doOnNext(productList -> onProductsFetched(operation, productList))
        .doOnError(ListsRxFunctions.productsErrorLogger)
        .map(ListsRxFunctions.productsMapper);
  }

  /**
   * Publishes the total product count and tracks the search.
   */
  void onProductsFetched(Operation operation, ProductList productList) {
    resultCount.postValue(productList.getPagination().getTotalCount());
    trackSearch(operation.getQuery(), productList);
  }

  public Observable<Filters> loadFilters(Operation operation) {
    return productRepository
        .getFilters(
            operation.getCategoryId(),
            operation.getQuery(),
            operation.getCategoryQuery(),
            operation.getFilters() != null ? operation.getFilters().getOptions() : null,
            2)
        .doOnNext((filters) -> onFiltersLoaded(filters))
        .doOnError(ListsRxFunctions.filtersErrorLogger);
  }

  private void onFiltersLoaded(Filters filters) {
    this.filters = filters;
    notifyFiltersUpdated();
  }

  /**
   * Called after every change to filters, so the toggles and the fragment's chip row follow the
   * cache.
   */
  private void notifyFiltersUpdated() {
    hasFilters.postValue(filters.isFiltered());
    canFilter.postValue(filters.isFilterable());
    canSort.postValue(filters.isSortable());
    filtersData.postValue(filters);
  }

  /**
   * Returns false when nextPage is 0, meaning there is nothing more to fetch. True means a request
   * was started, not that it succeeded.
   */
  public boolean loadMore(Operation operation, int nextPage) {
    if (nextPage == 0) return false;
    Observable<ProductList> productListObservable =
        productRepository
            .getProducts(
                operation.getCategoryId(),
                operation.getQuery(),
                operation.getCategoryQuery(),
                nextPage,
                operation.getFilters() != null ? operation.getFilters().getOptions() : null,
                2)
            .doOnNext(productList -> trackLoadMoreSearch(operation, productList));
    // Fetched on the io scheduler and delivered on the main thread. The subscription is registered
    // with the base presenter, and errors are only logged.
    addSubscription(
        productListObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onMoreProductsLoaded,
                throwable -> Timber.d(throwable, throwable.getMessage())));
    return true;
  }

  void onMoreProductsLoaded(ProductList productList) {
    // A page that arrives after the view detached is dropped.
    if (isViewAttached()) {
      getView()
          .addProducts(
              productList.getProducts(), productList.getCurrentPage(), productList.getNextPage());
    }
  }

  public void openFilters() {
    if (isViewAttached()) {
      // Passes the cached filters, which are still null before the first filter load.
      getView().openFilters(filters);
    }
  }

  public void openSort() {
    if (isViewAttached()) {
      getView().openSort(filters);
    }
  }

  public void removeFilter(Filter filter, Option option) {
    // A null option comes from a range-filter chip and clears every option of the filter.
    // Otherwise only the tapped option is cleared.
    if (option == null) {
      for (Option optionToDelete : filter.getOptions()) {
        optionToDelete.clear();
      }
    } else {
      option.clear();
    }
    updateFilter(filter);
  }

  public void onProductSelected(int position, Product product) {
    if (isViewAttached()) {
      getView().openProduct(product.getId());
      trackClick(getView().getTitle(), product, position);
    }
  }

  /**
   * The update flag goes to load as pullToRefresh, so it also decides whether the view is logged.
   */
  public void updateFilters(Filters filters, boolean update) {
    this.filters = filters;
    notifyFiltersUpdated();
    load(update);
  }

  public void updateFilter(Filter filter) {
    // Merges the single filter into the cached set, then reloads page 1 as a pull-to-refresh.
    filters.update(filter);
    notifyFiltersUpdated();
    load(true);
  }

  private void trackClick(String title, Product product, int position) {
    analyticsLogger.logCategoryProductClick(title, product, position);
  }

  private void trackSearch(String query, ProductList productList) {
    // Turns product ids into strings before logging. For products with ids 12 and 40, the search
    // is logged with ["12", "40"].
    Stream<Product> products = Stream.of(productList.getProducts());
    Iterator iterator =
        new ObjMap<>(products.iterator(), (Product product) -> String.valueOf(product.getId()));
    ArrayList productIds = new ArrayList<>();
    while (iterator.hasNext()) {
      productIds.add(iterator.next());
    }
    analyticsLogger.logSearch(query, productIds);
  }

  public void trackView(String title) {
    analyticsLogger.logCategoryView(title);
  }

  void trackLoadMoreSearch(Operation operation, ProductList productList) {
    trackSearch(operation.getQuery(), productList);
  }

  public void trackImpressions(String listName, String categoryName, List<Product> products) {
    this.analyticsLogger.logProductImpressions(listName, categoryName, products);
  }

  @Override public void trackScreenName(String title) {
    // Prefixes the title with "Product list" through AnalyticsUtils.concatValue.
    super.trackScreenName(AnalyticsUtils.concatValue("Product list", title));
  }

  /**
   * Entry point for CheckoutCallbackDispatcher.
   */
  public static void onFiltersLoaded(ProductsPresenter presenter, Filters filters) {
    presenter.onFiltersLoaded(filters);
  }
}
