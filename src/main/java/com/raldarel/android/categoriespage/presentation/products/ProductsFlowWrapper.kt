package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.checkout.payment.ui.summary.OrderLeasingOptionCollector
import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow handed on to its collector through the step its [case] names (1, the one the program has): an unpaid order's
 * leasing term change, each answer of the shop as the payment summary's event
 * ([OrderLeasingOptionCollector]).
 */
class ProductsFlowWrapper(private val upstream: Flow<*>, private val case: Int) : Flow<PaymentSummaryEvent> {
    override suspend fun collect(collector: FlowCollector<PaymentSummaryEvent>) =
        upstream.collect(OrderLeasingOptionCollector(collector))
}
