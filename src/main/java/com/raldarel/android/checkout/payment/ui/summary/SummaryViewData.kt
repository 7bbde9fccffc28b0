/*
 * Builds the summary view data event by pairing the order's selected payment item with the
 * matching entry in the available payment methods list.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem
import orderapi.OrderPaymentResponse as OrderPaymentMethod
import paymentmappers.PaymentSummaryMapper

internal fun summaryViewData(
    orderPaymentMethod: OrderPaymentMethod,
    paymentMethods: List<PaymentMethodItem>,
): PaymentSummaryEvent {
    val selectedPaymentMethodItem = orderPaymentMethod.item
    // Picks the first method whose identifier equals the order item's. When the order has no item,
    // the comparison is against null.
    val selectedPaymentMethod = paymentMethods.firstOrNull { paymentMethod ->
        paymentMethod.identifier == selectedPaymentMethodItem?.identifier
    }
    val summaryItem = selectedPaymentMethod?.let { paymentMethod ->
        PaymentSummaryMapper.toSummaryItem(
            paymentMethod,
            selectedPaymentMethodItem,
            null,
            false,
            emptyList(),
        )
    }

    // Without a match the summary item is null, and the second field is always null here.
    return PaymentSummaryEvent.ViewData(summaryItem, null)
}
