/*
 * Maps every upstream value, which it ignores, to one fixed ProductsAreNotAvailableEvent effect
 * wrapped in GoogleSignUpClicked, and emits that to downstream.
 */
package com.raldarel.android.checkout.review.ui.products

import kotlinx.coroutines.flow.FlowCollector

class ToolbarEditClicksMapCollector<in T>(
    @JvmField val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val transformed = ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(ReviewProductsEvent.ProductsAreNotAvailableEvent)
        return downstream.emit(transformed)
    }
}
