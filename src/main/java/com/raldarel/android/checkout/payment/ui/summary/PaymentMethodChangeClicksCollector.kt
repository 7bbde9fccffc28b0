/*
 * On each click, builds parameters for the payment-method screen from the view model and emits a
 * navigation effect to the wrapped collector.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.core.ui.navigation.ChangePaymentMethodParams
import com.raldarel.android.core.utils.latest
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodChangeClicksCollector(
    private val collector: FlowCollector<Any>,
    private val viewModel: PaymentSummaryViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(unit: Unit) {
        val orderId = viewModel.orderId
        // Without an order id, the currently selected method is used, otherwise defaultItem;
        // either may be null, which leaves the identifier null.
        val selected = if (orderId == null) viewModel.selectedPaymentMethod() else viewModel.defaultItem()
        val params = ChangePaymentMethodParams(
            orderId,
            selected?.identifier,
            viewModel.methods.latest()
        )
        collector.emit(PaymentSummaryEvent.Emit(PaymentSummaryEffect.NavigateToPaymentMethods(params)))
    }
}
