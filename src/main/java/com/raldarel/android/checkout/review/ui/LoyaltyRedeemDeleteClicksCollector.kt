/*
 * Maps every incoming click, null included, to a LoyaltyRedeemDeleted event emitted to the
 * downstream collector.
 */
package com.raldarel.android.checkout.review.ui

import kotlinx.coroutines.flow.FlowCollector

internal class LoyaltyRedeemDeleteClicksCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        downstream.emit(CheckoutEvent.LoyaltyRedeemDeleted)
    }
}
