/*
 * Hands a Throwable seen in a Unit flow to the view model's handleError, shaped as a catch-block
 * extension.
 */
package com.raldarel.android.core.views.storeinfo

import kotlinx.coroutines.flow.FlowCollector

class FavoriteEventErrorHandler(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun FlowCollector<Unit>.invoke(it: Throwable) {
        viewModel.handleError(it)
    }
}
