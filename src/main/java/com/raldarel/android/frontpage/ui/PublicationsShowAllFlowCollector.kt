/*
 * Forwards UserRoleSelected(ApiService.ShowAll) downstream for each Unit emission.
 */
package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.FlowCollector

class PublicationsShowAllFlowCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Unit value throws ClassCastException before anything is forwarded.
        value as Unit
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.ShowAll))
    }
}
