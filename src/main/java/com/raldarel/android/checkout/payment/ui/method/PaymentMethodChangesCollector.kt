package com.raldarel.android.checkout.payment.ui.method

import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier

import item.PaymentItem

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodChangesCollector(
    private val collector: FlowCollector<Pair<Long, PaymentMethodIdentifier>>,
) : FlowCollector<PaymentItem> {
    override suspend fun emit(value: PaymentItem) {
        // Items without an identifier are dropped; others pass on as id paired with identifier,
        // the id being used as orderId.
        collector.emit((value.identifier() ?: return).let { identifier -> value.id() to identifier })
    }
}
