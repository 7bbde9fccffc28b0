/*
 * Turns each emitted Unit into a UserRoleSelected(ApiService.ReviewProducts) event for the
 * upstream collector; any other value fails the cast.
 */
package com.raldarel.android.checkout.review.ui

import kotlinx.coroutines.flow.FlowCollector

class ReviewCartItemsClicksCollector<T>(private val upstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Unit
        upstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.ReviewProducts))
    }
}
