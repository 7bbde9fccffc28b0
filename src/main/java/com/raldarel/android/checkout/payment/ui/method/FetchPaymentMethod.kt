package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.fetchPaymentMethod(
    viewModel: PaymentMethodBottomSheetViewModel,
    paymentMethodId: Long,
) {
    viewModel.checkoutInteractor.selectPaymentMethod(paymentMethodId = paymentMethodId)
    // Unit is emitted only after selectPaymentMethod returns; a thrown error skips it.
    emit(Unit)
}
