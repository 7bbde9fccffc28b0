/*
 * Turns each incoming string Pair into an ApiService.Publication wrapped in UserRoleSelected and
 * forwards it downstream.
 */
package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.FlowCollector

class PublicationsFlowCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that isn't a Pair throws ClassCastException.
        val v = value as Pair<String, String>
        val publication =
            ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(
                ApiService.Publication(
                    v.first,
                    v.second,
                ),
            )

        downstream.emit(publication)
    }
}
