/*
 * Turns each Unit click signal into a UserRoleSelected action carrying ApiService.AddCouponCode
 * and passes it to the downstream action collector.
 */
package com.raldarel.android.checkout.review.ui

import kotlinx.coroutines.flow.FlowCollector

internal class AddDiscountCodeClicksCollector<T>(private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = downstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.AddCouponCode))
}
