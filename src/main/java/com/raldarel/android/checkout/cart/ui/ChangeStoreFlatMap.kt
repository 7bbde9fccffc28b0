/*
 * Builds the store-change pipeline by running the pickup store lookup inside IndexedFlow and
 * forwarding its output to this collector.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.categoriespage.presentation.category.IndexedFlow
import com.raldarel.android.checkout.cart.ui.pickup.model.navigation.PickUpStoreInfoHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

suspend fun FlowCollector<CartState>.changeStoreFlatMap(
    viewModel: CartViewModel
) {
    // Because onStart sits upstream of catch, the loading state is emitted first, and an exception
    // thrown there or by the lookup becomes a change-store error state.
    emitAll(IndexedFlow(flow<PickUpStoreInfoHolder> { emitPickUpStoreInfo(viewModel) }, 2)
        .onStart { emitChangeStoreStart() }
        .catch { handleChangeStoreError(it, viewModel) })
}
