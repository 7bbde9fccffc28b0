package com.raldarel.android.checkout.review.ui

import checkoutitems.LoyaltyRedeemItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each click in ReviewEvent.LoyaltyRedeemClicked inside UserRoleSelected before forwarding
 * it downstream.
 */
internal fun loyaltyRedeemClicksCollector(
    downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) = object : FlowCollector<LoyaltyRedeemItem> {
    override suspend fun emit(value: LoyaltyRedeemItem) {
        downstream.emit(
            value = ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(
                ReviewEvent.LoyaltyRedeemClicked(value)
            )
        )
    }
}
