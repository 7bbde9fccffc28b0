/*
 * Within a Unit flow, calls setFavorite with the view model's store id and null, emitting no
 * values.
 */
package com.raldarel.android.core.views.storeinfo

import kotlinx.coroutines.flow.FlowCollector

class FavoriteEventFlowBlock(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun FlowCollector<Unit>.invoke() {
        viewModel.consentsInteractor.setFavorite(viewModel.storeItem.id, null)
    }
}
