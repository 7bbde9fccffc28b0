package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.fetchPaymentMethod(
    viewModel: PaymentMethodBottomSheetViewModel,
    orderId: Long,
) {
    viewModel.checkoutInteractor.fetchOrder(orderId = orderId)
    // Unit is emitted only after fetchOrder returns; a thrown error skips it.
    emit(Unit)
}
