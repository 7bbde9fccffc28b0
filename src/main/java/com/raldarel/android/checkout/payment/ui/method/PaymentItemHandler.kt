package com.raldarel.android.checkout.payment.ui.method

import item.PaymentItem

/**
 * Passes the item unchanged to the view model's payment item handler.
 */
internal fun handlePaymentItem(viewModel: PaymentMethodBottomSheetViewModel, item: PaymentItem) =
    viewModel.paymentItemHandler.onPaymentItem(item)
