/*
 * Maps each AlertMessageEvent to a UserRoleSelected action that wraps
 * ApiService.ServerErrorMessage with ProgressStepState.Alert.
 */
package com.raldarel.android.checkout.review.ui

import cs.AlertMessageEvent
import kotlinx.coroutines.flow.FlowCollector
import directions.ProgressStepState

internal class AlertMessageClicksCollector<T>(private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) : FlowCollector<AlertMessageEvent> {
    /**
     * The event's contents are not read, so every event yields the same action.
     */
    override suspend fun emit(value: AlertMessageEvent) = downstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.ServerErrorMessage(ProgressStepState.Alert)))
}
