/*
 * Suspend function object taking a collector and a throwable, acting only on view model state when
 * a flow fails.
 */
package com.raldarel.android.categoriespage.presentation.promo.singlecategory

import categories.PromoCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stops loading, logs the error and hands it to the viewModel
 * */
class PromoItemsFailed(private val viewModel: PromoSingleCategoryViewModel) :
    suspend (FlowCollector<List<PromoCategory>>, Throwable) -> Unit {

    /**
     * The collector is unused, so nothing gets emitted downstream.
     */
    override suspend fun invoke(collector: FlowCollector<List<PromoCategory>>, value: Throwable) {
        viewModel.isLoading.value = false
        viewModel.errorLogger().log(value)
        viewModel.handleError(value, null)
    }
}
