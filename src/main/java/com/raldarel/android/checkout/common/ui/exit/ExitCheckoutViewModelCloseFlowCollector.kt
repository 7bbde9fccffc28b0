/*
 * Turns each Unit signal into an exit state carrying ApiService.ComparisonAttributeGroupViewHolder
 * and passes it on to the downstream collector d.
 */
package com.raldarel.android.checkout.common.ui.exit

import kotlinx.coroutines.flow.FlowCollector

class ExitCheckoutViewModelCloseFlowCollector(
    private val d: FlowCollector<ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder>
) : FlowCollector<Unit> {
    /**
     * The Unit value is ignored, so every signal yields one new state.
     */
    override suspend fun emit(value: Unit) {
        d.emit(
            ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder(
                ApiService.ComparisonAttributeGroupViewHolder
            )
        )
    }
}
