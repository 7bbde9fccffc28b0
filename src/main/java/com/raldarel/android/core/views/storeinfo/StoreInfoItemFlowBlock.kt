/*
 * Used as a flow builder block, emits the view model's storeItem as the flow's only value.
 */
package com.raldarel.android.core.views.storeinfo

import com.raldarel.android.core.domain.models.store.StoreItem
import kotlinx.coroutines.flow.FlowCollector

class StoreInfoItemFlowBlock(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun FlowCollector<StoreItem>.invoke() {
        emit(viewModel.storeItem)
    }
}
