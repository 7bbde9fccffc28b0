/*
 * Maps every upstream value, which it ignores, to one fixed AllProductsRemovedEvent effect wrapped
 * in GoogleSignUpClicked, and emits that to downstream.
 */
package com.raldarel.android.checkout.review.ui.products

import kotlinx.coroutines.flow.FlowCollector

class BackFlowMapCollector<in T>(
    @JvmField val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val transformed = ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(ReviewProductsEvent.AllProductsRemovedEvent)
        downstream.emit(transformed)
    }
}
