package com.raldarel.android.checkout.payment.ui.method

import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier

import paymentoptions.PaymentMethodOption

import kotlinx.coroutines.flow.FlowCollector

/**
 * A picked row's change, in its two forms: on the sheet ([collector]) the row passes on as its
 * method's id with its identifier; on the payment method page ([viewModel]) the method is set on
 * the checkout.
 */
internal class PaymentMethodChangesCollector private constructor(
    private val collector: FlowCollector<Pair<Long, PaymentMethodIdentifier>>?,
    private val viewModel: PaymentMethodFragmentViewModel?,
    private val paymentMethod: PaymentMethodOption?,
) : FlowCollector<PaymentMethodOption> {

    constructor(collector: FlowCollector<Pair<Long, PaymentMethodIdentifier>>) : this(collector, null, null)

    constructor(viewModel: PaymentMethodFragmentViewModel, paymentMethod: PaymentMethodOption) :
        this(null, viewModel, paymentMethod)

    override suspend fun emit(value: PaymentMethodOption) {
        // Items without an identifier are dropped; others pass on as the method's id paired with
        // its identifier.
        collector!!.emit((value.method.identifier ?: return).let { identifier -> value.method.id to identifier })
    }

    suspend fun collect(collector: FlowCollector<Event>) {
        // DismissEvent is emitted only after selectPaymentMethod returns without throwing.
        val paymentMethodId = paymentMethod!!.method.id
        viewModel!!.checkoutInteractor.selectPaymentMethod(paymentMethodId = paymentMethodId)
        collector.emit(DismissEvent)
    }
}
