package com.raldarel.android.checkout.payment.ui.method

import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<PaymentMethodLoadState>.flatMapPaymentMethodChanges(
    viewModel: PaymentMethodBottomSheetViewModel,
    selection: Pair<Long, PaymentMethodIdentifier>,
) {
    // For an unpaid order the method is set on the order; without one, on the checkout; a single
    // Unit follows.
    val (paymentMethodId, identifier) = selection
    // The order's update turns into Unit, and the Unit into a change state
    val remote = viewModel.orderId
        ?.let { flow<Unit> { viewModel.orderInteractor.updateOrderPaymentMethod(it, paymentMethodId, viewModel.orderSink).collect(OrderPaymentMethodCollector(this)) } }
        ?: flow { fetchPaymentMethod(viewModel, paymentMethodId) }
    // Loading is emitted first; any error, remote or mapping, becomes ChangeFailed and the flow
    // then completes.
    flow<PaymentMethodLoadState> { remote.collect(PaymentMethodChangedCollector(this, identifier)) }
        .onStart { emitLoading() }
        .catch { onPaymentMethodError(viewModel, it) }
        .let { emitAll(it) }
}
