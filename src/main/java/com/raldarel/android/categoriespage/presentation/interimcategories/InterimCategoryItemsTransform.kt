/*
 * Turns navigation data into pairs emitted to an outer flow collector. Promo-only navigation
 * yields (interim category items, null), and any other navigation yields (null, category
 * products). Each branch sets the view model's loading state to true on start and false on
 * completion. Upstream errors go to the view model's handleError instead of the collector.
 */
package com.raldarel.android.categoriespage.presentation.interimcategories

import com.raldarel.android.categoriespage.presentation.products.models.navigation.InterimCategoryNavData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal class InterimCategoryItemsTransform(
    private val viewModel: InterimCategoriesViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        navData: InterimCategoryNavData
    ) {
        // The promo flag alone picks the branch, so the matching id must be non-null, or
        // requireNotNull throws IllegalArgumentException.
        if (navData.isPromoOnly) {
            val promoId = requireNotNull(navData.promoCategoryId)
            collector.emitAll(
                viewModel.getInterimCategoryItemsInteractor
                    .execute(promoId)
                    .transform { interimCategoryItems ->
                        emit(Pair(interimCategoryItems, null))
                    }.onStart {
                        viewModel.loadingState.value = true
                    }.onCompletion {
                        viewModel.loadingState.value = false
                    }.catch {
                        // onCompletion has already reset loading by the time this runs, and the
                        // error is not rethrown, so emitAll returns normally.
                        viewModel.handleError(it)
                    }
            )
        } else {
            // This branch wraps its flow the same way as the promo branch, but requires the
            // product category id instead.
            val productCategoryId = requireNotNull(navData.productCategoryId)
            collector.emitAll(
                viewModel.categoriesInteractor.execute(productCategoryId)
                    .transform { categoryProducts ->
                        emit(Pair(null, categoryProducts))
                    }.onStart {
                        viewModel.loadingState.value = true
                    }.onCompletion {
                        viewModel.loadingState.value = false
                    }.catch {
                        viewModel.handleError(it)
                    }
            )
        }
    }
}
