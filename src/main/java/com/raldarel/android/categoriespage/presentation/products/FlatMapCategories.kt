/*
 * Builds a categories event stream and forwards it into the caller's collector. The stream sends a
 * loading event first, then the loaded categories, or a failure event if loading throws.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<ProductsEvent>.flatMapCategories(
    vm: ProductsViewModel,
    args: ProductsFragmentArguments,
    categoryId: String,
    loadIndex: Int
) {
    val flow = flow<ProductsEvent.CategoriesLoaded> {
        loadCategoriesAndPromoDisclaimer(vm, args, categoryId, loadIndex)
    }
        // Widens the loaded event so loading and error events can join the same flow.
        .map<ProductsEvent.CategoriesLoaded, ProductsEvent> { it }
        .onStart { emitLoadingCategories() }
        .catch { onCategoriesError(vm, it) }
    emitAll(flow)
}
