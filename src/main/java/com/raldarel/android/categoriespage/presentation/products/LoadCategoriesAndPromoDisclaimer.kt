/*
 * Fetches the categories for the arguments' category id and maps each one to a CategoryModel of
 * its name and id. It then emits one CategoriesLoaded event carrying that list, the arguments'
 * promo disclaimer and a display title.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.senukai.R
import kotlinx.coroutines.flow.FlowCollector
import category.CategoryModel
import common.isPromo

internal suspend fun FlowCollector<ProductsEvent.CategoriesLoaded>.loadCategoriesAndPromoDisclaimer(
    vm: ProductsViewModel,
    args: ProductsFragmentArguments,
    categoryId: String,
    loadIndex: Int
) {
    val result = vm.categoriesInteractor.repository.fetchCategories(args.categoryId)
    val list = result.categories.map { CategoryModel(name = it.name, id = it.id) }
    val title = result.category.name
    // A promo category id gets the fixed promotion string as the event title; any other id gets
    // the fetched category name, wrapped as is.
    val promoTitle: StringResource = if (categoryId.isPromo()) {
        StringResId(R.string.promotion)
    } else {
        StringWrapper(title)
    }
    // Only the first load sets the screen title.
    if (loadIndex == 0) vm.setTitle(title)
    // The screen title set above is always the raw fetched name, while the emitted title may be
    // the promotion string.
    emit(
        ProductsEvent.CategoriesLoaded(
            list = list,
            promoDisclaimer = args.promoDisclaimer,
            title = promoTitle
        )
    )
}
