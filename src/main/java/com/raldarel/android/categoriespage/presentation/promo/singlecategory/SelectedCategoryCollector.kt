package com.raldarel.android.categoriespage.presentation.promo.singlecategory

import categories.PromoCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the Categorie from the passed list of Categories,
 * which match the id of the viewModel's selected category
 * */
class SelectedCategoryCollector(
    private val downstream: FlowCollector<PromoCategory?>,
    private val viewModel: PromoSingleCategoryViewModel
) : FlowCollector<List<PromoCategory>> {

    override suspend fun emit(value: List<PromoCategory>) {
        // The first matching id wins. Null goes downstream on an empty list or no match.
        // selectedCategory is read on every emit.
        downstream.emit(
            value.find { category -> category.id == viewModel.selectedCategory.id }
        )
    }
}
