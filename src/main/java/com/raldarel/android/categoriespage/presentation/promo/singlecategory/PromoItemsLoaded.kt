/*
 * Runs on each loaded category list, ignoring the list itself and only clearing the view model's
 * loading flag.
 */
package com.raldarel.android.categoriespage.presentation.promo.singlecategory

import categories.PromoCategory

class PromoItemsLoaded(private val viewModel: PromoSingleCategoryViewModel) : suspend (List<PromoCategory>) -> Unit {

    override suspend fun invoke(value: List<PromoCategory>) {
        viewModel.isLoading.value = false
    }
}
