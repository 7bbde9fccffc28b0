/*
 * Sends the chosen leasing option id, with the selected payment method's id, to the order
 * repository for this order, and relays the resulting stream into the caller's collector. A
 * loading event comes first, and an Error event replaces any failure.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.categoriespage.presentation.products.ProductsFlowWrapper
import com.raldarel.android.categoriespage.presentation.promo.promocategories.PromoCategoriesFlowWrapper
import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryEvent.Error
import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryEvent.LeasingOptionLoading
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

suspend fun leasingPaymentMethodOptionChanges(
    collector: FlowCollector<PaymentSummaryEvent>,
    id: Int?,
    orderId: Long,
    viewModel: PaymentSummaryViewModel,
) {
    viewModel.orderRepository
        .updateLeasingPaymentMethodOption(
            orderId,
            viewModel.selectedOrderPaymentMethod()?.id,
            id
        ).let { orders ->
            // Every updated order is pushed to orderFlow as it passes through
            ProductsFlowWrapper(PromoCategoriesFlowWrapper(orders, viewModel.orderFlow::tryEmit, 13), 1)
        }.onStart {
            // This is emitted before the repository flow is collected, so it always comes before
            // any order-driven event.
            emit(LeasingOptionLoading)
        }.catch { error ->
            viewModel.errorLogger().log(error)

            // catch only sees upstream failures. After logging, the failure becomes an Error event
            // and the stream ends quietly instead of throwing into the collector.
            emit(Error(error))
        }.also {
            collector.emitAll(it)
        }
}
