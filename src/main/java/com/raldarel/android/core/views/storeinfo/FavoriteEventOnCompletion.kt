/*
 * Sets favoriteState to false whenever the flow ends, whether normally, by failure or by
 * cancellation; cause is ignored.
 */
package com.raldarel.android.core.views.storeinfo

import kotlinx.coroutines.flow.FlowCollector

class FavoriteEventOnCompletion(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun FlowCollector<Unit>.invoke(cause: Throwable?) {
        viewModel.favoriteState.value = false
    }
}
