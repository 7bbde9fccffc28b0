package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.onEach

// Forwards every loaded order to the view model's shared order state.
internal fun PaymentSummaryViewModel.orderSource() =
    orderRepository.order().onEach(orderFlow::tryEmit)
