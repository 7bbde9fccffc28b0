package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.onEach

// Forwards every loaded list of payment methods to the view model's shared state.
internal fun PaymentSummaryViewModel.paymentMethodsSource() =
    orderRepository.paymentMethods().onEach(paymentMethodsUpdates::tryEmit)
