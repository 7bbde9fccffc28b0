/*
 * Holds state for a paged promotion list narrowed by user-chosen filters and drives its loading.
 * Refresh, initial load, loadMore and filter changes all go through loadPromotions. It fetches one
 * page for the current filter ids on an IO thread, then replaces or extends the promotions list on
 * the main thread. Screen state goes out through MutableLiveData fields, while list contents and
 * errors are pushed to the attached view, if any. Available filters are fetched separately and
 * kept only when they pass the active check.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.Pagination;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilter;
import com.raldarel.android.senukai.data.models.response.advert.PromotionList;
import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.ui.lists.ListsRxFunctions;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.ArrayList;
import java.util.List;

public class PromoSuggestionsPresenter extends BasePresenter<PromoSuggestionsView> {

    /**
     * Pages accumulated so far; emptied only when a load is marked as a reset.
     */
    public final ArrayList<Promotion> promotions = new ArrayList<>();
    public final ArrayList<PromotionFilter> selectedFilters = new ArrayList<>();
    public final PromotionRepository repository;
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<PromotionFilter>> selectedFilterList = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasFilters = new MutableLiveData<>();
    public MutableLiveData<Integer> resultCount = new MutableLiveData<>();
    /**
     * Null until the first filter load succeeds, so getFilters and openFilters can hand out null.
     */
    public List<PromotionFilter> availableFilters;
    /**
     * Null until the first page arrives; loadMore then starts at page 1.
     */
    public Pagination pagination;
    /**
     * Stops loadMore from starting overlapping page requests; set before a request and cleared
     * when that request's subscription ends.
     */
    private volatile boolean loadingMore;

    public PromoSuggestionsPresenter(AnalyticsLogger analyticsLogger, PromotionRepository repository) {
        super(analyticsLogger);
        this.repository = repository;
        // Seeds the live data so observers see loading, no filters and a zero count before any
        // request.
        initData();
    }

    private List<Long> getFilterIds() {
        List<Long> filterIds = new ArrayList<>();
        for (PromotionFilter filter : selectedFilters) {
            filterIds.add(filter.getId());
        }
        return filterIds;
    }

    private void initData() {
        loading.postValue(true);
        selectedFilterList.postValue(new ArrayList<>());
        hasFilters.postValue(false);
        resultCount.postValue(0);
    }

    private void loadFilters() {
        addSubscription(
                repository.getPromotionFilters()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                filters -> updatePromotionFilters(filters),
                                throwable -> onLoadingFilterError(throwable)));
    }

    private void onLoadingFilterError(Throwable throwable) {
        // Errors while loading filters are ignored.
    }

    /**
     * reset decides whether the page replaces or extends promotions. Filter ids are read when the
     * request is built, so later filter changes do not alter a request already in flight.
     */
    private void loadPromotions(boolean reset, int page) {
        // doAfterTerminate clears refreshing and loading after success or error alike;
        // doOnUnsubscribe clears loadingMore once the subscription ends.
        addSubscription(
                repository.getPromotionList(getFilterIds(), page)
                        .doAfterTerminate(this::resetLoadingState)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnUnsubscribe(() -> loadingMore = false)
                        .subscribe(
                                promotionList -> onPromotionsLoaded(promotionList, reset),
                                throwable -> onError(throwable)));
    }

    private void resetLoadingState() {
        refreshing.postValue(false);
        loading.postValue(false);
    }

    /**
     * The message may be null; with no view attached the error is dropped.
     */
    private void onError(Throwable throwable) {
        if (getView() != null) {
            getView().showError(throwable.getMessage());
        }
    }

    public void onPromotionsLoaded(PromotionList promotionList, boolean refresh) {
        // Replaced on every response, so loadMore continues from the page most recently received.
        pagination = promotionList.getPagination();
        if (refresh) {
            promotions.clear();
        }
        promotions.addAll(promotionList.getItems());

        if (getView() != null) {
            // Sends the whole accumulated list, not only the new page, along with the refresh
            // flag.
            getView().setPromotionData(promotions, refresh);
        }
        // Posts the server's total over all pages, e.g. 45 items paged 20 at a time still posts
        // 45.
        resultCount.postValue(promotionList.getPagination().getTotalCount());
    }


    private void updatePromotionFilters(List<PromotionFilter> promotionFilters) {
        // Replaces any earlier list with only the filters that pass promotionFilterActiveCheck.
        availableFilters = ListStream.from(promotionFilters).filter(ListsRxFunctions.promotionFilterActiveCheck).collect();
    }


    public List<PromotionFilter> getFilters() {
        return availableFilters;
    }

    /**
     * Reloads page 1 as a reset and refetches filters; refreshing is cleared when the page request
     * ends.
     */
    public void refresh() {
        refreshing.postValue(true);
        loadPromotions(true, 1);
        loadFilters();
    }


    /**
     * Returns early while a previous loadMore is pending. Example: at page 2 of 3 it requests page
     * 3; at page 3 of 3 nothing happens; with no pagination yet it requests page 1 without reset.
     */
    public void loadMore() {
        if (loadingMore) {
            return;
        }
        if (pagination == null || pagination.getCurrentPage() < pagination.getTotalPages()) {
            int nextPage;
            if(pagination != null){
               nextPage =  pagination.getCurrentPage() +1;
            }else{
                nextPage = 1;
            }
            // Set before subscribing, so a second call during the request returns at once.
            loadingMore = true;
            loadPromotions(false, nextPage);
        }
    }

    public void clearFilters() {
        setSelectedFilters(new ArrayList<>());
    }

    public void openFilters() {
        if (getView() != null) {
            getView().openFilters(availableFilters, getFilterIds());
        }
    }

    public void loadData() {
        // Page 1 without reset, so it appends to whatever promotions already holds.
        loadPromotions(false, 1);
        loadFilters();
    }

    public void removeFilter(PromotionFilter promotionFilter) {
        // Copies first because setSelectedFilters empties selectedFilters before adding; remove
        // drops only the first equal entry.
        List<PromotionFilter> filters = new ArrayList<>(selectedFilters);
        filters.remove(promotionFilter);
        setSelectedFilters(filters);
    }

    public void setSelectedFilters(List<PromotionFilter> filterList) {
        selectedFilters.clear();
        // A null list clears every filter, the same as clearFilters.
        if (filterList != null) {
            selectedFilters.addAll(filterList);
        }
        selectedFilterList.postValue(selectedFilters);
        hasFilters.postValue(!selectedFilters.isEmpty());
        // Every filter change reloads page 1 as a reset, even when the selection is unchanged.
        loadPromotions(true, 1);
    }

    /**
     * Entry points for CheckoutCallbackDispatcher and PresenterAfterTerminateCallback.
     */
    public static void forwardFilters(PromoSuggestionsPresenter presenter, List<PromotionFilter> filters) {
        // Same path as a successful filter load: only active filters are kept.
        presenter.updatePromotionFilters(filters);
    }

    public static void forwardAfterTerminate(PromoSuggestionsPresenter presenter) {
        // Clears both refreshing and loading, as at the end of a page request.
        presenter.resetLoadingState();
    }
}
