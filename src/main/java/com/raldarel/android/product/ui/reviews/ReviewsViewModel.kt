/*
 * Loads the product's ratings from the repository, maps them to star rows and filters them by the
 * chosen star filters. Changing a filter filters the same rows again without a reload.
 * selectFilter keeps ALL and the star filters apart, so the set is either exactly ALL or only star
 * filters.
 */
package com.raldarel.android.product.ui.reviews

import androidx.lifecycle.SavedStateHandle
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.product.ui.reviews.view.FilteredItem
import fragments.ReviewsFragmentArgs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import uimodel.RatingItem
import productdata.ProductRepository

/**
 * The reviews screen: the product's star rows, kept by the chosen star filters (ALL, or any of the
 * star ratings; none chosen is ALL).
 */
internal class ReviewsViewModel @Inject constructor(
    handle: SavedStateHandle,
    repository: ProductRepository,
) : BaseViewModel() {

    private val args = ReviewsFragmentArgs.fromSavedStateHandle(handle)

    /**
     * Starts as ALL, and selectFilter never leaves it empty.
     */
    val filtersLiveData = MutableStateFlow(setOf(FilteredItem.ALL))

    /**
     * The catch is last, so a failure in loading or mapping goes to RatingItemsErrorHandler.
     */
    private val ratings: Flow<List<RatingItem>?> = repository.getReviews(args.ratingSummary.productId)
        .map { it.ratings }
        .transform<List<model.Rating>, List<RatingItem>?> { ReviewsViewModelMapCollector(this).emit(it) }
        .catch { RatingItemsErrorHandler(this@ReviewsViewModel)(this, it) }

    /**
     * A null list gives no rows. A row's stars value is the index into FilteredItem.entries: a row
     * with 3 stars is kept when entries[3] is chosen.
     */
    val ratingItemsLiveData: Flow<List<RatingItem>> = combine(ratings, filtersLiveData) { items, filters ->
        items.orEmpty().filter { FilteredItem.ALL in filters || FilteredItem.entries[it.stars] in filters }
    }

    /**
     * Starting from ALL, picking filter S gives {S}. Picking S again empties the set, so it
     * becomes ALL. Picking ALL always gives ALL.
     */
    fun selectFilter(item: FilteredItem) {
        val stars = if (item == FilteredItem.ALL) emptySet() else filtersLiveData.value - FilteredItem.ALL
        val chosen = if (item in stars) stars - item else if (item == FilteredItem.ALL) stars else stars + item
        filtersLiveData.value = chosen.ifEmpty { setOf(FilteredItem.ALL) }
    }
}
