/*
 * Wraps each upstream value, read as a number, in a NavigatesToBookableProductEvent effect and
 * forwards it to downstream.
 */
package com.raldarel.android.checkout.review.ui.products

import kotlinx.coroutines.flow.FlowCollector

class ProductClicksMapCollector<in T>(
    @JvmField val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Number throws ClassCastException; a Double such as 3.9 becomes
        // 3L by truncation.
        val transformed = ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(
            ReviewProductsEvent.NavigatesToBookableProductEvent((value as Number).toLong(), null)
        )
        return downstream.emit(transformed)
    }
}
