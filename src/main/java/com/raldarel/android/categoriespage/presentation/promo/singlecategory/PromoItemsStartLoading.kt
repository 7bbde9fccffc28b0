/*
 * Suspend function object taking a collector that sets the view model's loading flag to true
 * without emitting anything.
 */
package com.raldarel.android.categoriespage.presentation.promo.singlecategory

import categories.PromoCategory
import kotlinx.coroutines.flow.FlowCollector

class PromoItemsStartLoading(private val viewModel: PromoSingleCategoryViewModel) :
    suspend (FlowCollector<List<PromoCategory>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<PromoCategory>>) {
        viewModel.isLoading.value = true
    }
}
