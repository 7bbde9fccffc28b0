/*
 * Adapts a downstream collector of adapter events into a collector of CartLoyalty. This lets
 * loyalty values be sent into the same collector that receives the review screen's events.
 */
package com.raldarel.android.checkout.review.ui

import cart.CartLoyalty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each click in ApiService.RemoveLoyaltyRedeem inside UserRoleSelected before forwarding
 * it downstream.
 */
internal fun loyaltyRedeemClicksCollector(
    downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) = object : FlowCollector<CartLoyalty> {
    // Each emit suspends until downstream.emit returns.
    override suspend fun emit(value: CartLoyalty) {
        downstream.emit(
            value = ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(
                ApiService.RemoveLoyaltyRedeem(value)
            )
        )
    }
}
