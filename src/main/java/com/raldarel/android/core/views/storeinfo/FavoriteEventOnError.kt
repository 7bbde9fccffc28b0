/*
 * Used as the catch stage in FavoriteEventFlatMap, passing the caught Throwable to the view
 * model's handleError.
 */
package com.raldarel.android.core.views.storeinfo

import kotlinx.coroutines.flow.FlowCollector

class FavoriteEventOnError(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun FlowCollector<Unit>.invoke(it: Throwable) {
        viewModel.handleError(it)
    }
}
