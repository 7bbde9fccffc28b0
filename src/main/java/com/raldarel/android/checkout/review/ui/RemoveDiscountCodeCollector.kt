/*
 * Wraps each coupon code string in a RemoveCouponCode request inside UserRoleSelected and emits it
 * to the downstream collector.
 */
package com.raldarel.android.checkout.review.ui

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveDiscountCodeCollector(private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.RemoveCouponCode(value)))
    }
}
