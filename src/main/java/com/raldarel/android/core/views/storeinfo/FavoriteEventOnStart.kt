/*
 * As an onStart block, sets favoriteState to true before the upstream flow begins running.
 */
package com.raldarel.android.core.views.storeinfo

import kotlinx.coroutines.flow.FlowCollector

class FavoriteEventOnStart(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun FlowCollector<Unit>.invoke() {
        viewModel.favoriteState.value = true
    }
}
