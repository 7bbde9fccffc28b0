/*
 * Passes a chosen payment option straight to the view model's paymentItemHandler and returns its
 * result.
 */
package com.raldarel.android.checkout.payment.ui.method

import paymentoptions.PaymentMethodOption

internal fun handlePaymentItem(viewModel: PaymentMethodBottomSheetViewModel, item: PaymentMethodOption) =
    viewModel.paymentItemHandler.onPaymentItem(item)
