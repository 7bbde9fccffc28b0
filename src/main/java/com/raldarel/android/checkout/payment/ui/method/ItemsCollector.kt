/*
 * Maps each loaded checkout into an ItemsLoaded state, converting every payment method with
 * PaymentSummaryMapper against the same identifier given at construction, which may be null.
 */
package com.raldarel.android.checkout.payment.ui.method

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier

import paymentmappers.PaymentSummaryMapper

import kotlinx.coroutines.flow.FlowCollector

internal class ItemsCollector(
    private val collector: FlowCollector<PaymentMethodLoadState>,
    private val identifier: PaymentMethodIdentifier?,
) : FlowCollector<CheckoutItem> {

    override suspend fun emit(value: CheckoutItem) {
        // An empty paymentMethods list still emits ItemsLoaded, with an empty list.
        collector.emit(
            PaymentMethodLoadState.ItemsLoaded(
                paymentItems = value.paymentMethods.map { PaymentSummaryMapper.map(it, identifier) },
            ),
        )
    }
}
