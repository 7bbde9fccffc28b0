/*
 * Converts each back press into a UserRoleSelected action whose payload is
 * ApiService.ServerErrorMessage with ProgressStepState.Back.
 */
package com.raldarel.android.checkout.review.ui

import kotlinx.coroutines.flow.FlowCollector
import directions.ProgressStepState

internal class BackPressesCollector<T>(private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) : FlowCollector<Unit> {
    /**
     * Each press emits a new action, and repeated presses are not filtered here.
     */
    override suspend fun emit(value: Unit) = downstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.ServerErrorMessage(ProgressStepState.Back)))
}
