/*
 * Maps each Unit signal to an exit state wrapping ApiService.ServerErrorMessage, emitted into the
 * wrapped collector d.
 */
package com.raldarel.android.checkout.common.ui.exit

import kotlinx.coroutines.flow.FlowCollector

class ExitCheckoutViewModelExitCheckoutClicksFlowCollector(
    private val d: FlowCollector<ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder>
) : FlowCollector<Unit> {
    /**
     * Each call suspends until d accepts the state, so the upstream flow waits on the downstream
     * collector.
     */
    override suspend fun emit(value: Unit) {
        d.emit(
            ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder(
                ApiService.ServerErrorMessage
            )
        )
    }
}
