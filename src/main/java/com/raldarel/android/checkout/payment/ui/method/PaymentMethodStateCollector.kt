/*
 * Reads the sheet's adapter and binding directly, so it must only receive values while the sheet's
 * view exists.
 */
package com.raldarel.android.checkout.payment.ui.method

import android.view.View
import androidx.core.os.bundleOf
import dialog.DialogUtils
import kotlinx.coroutines.flow.FlowCollector

// Renders each state and handles its one-off event.
internal class PaymentMethodStateCollector(private val sheet: PaymentMethodBottomSheet) :
    FlowCollector<PaymentMethodBottomSheetState> {
    override suspend fun emit(value: PaymentMethodBottomSheetState) {
        sheet.adapter!!.setItems(value.items)
        sheet.binding.bottomSheetPaymentMethodPb.visibility =
            if (value.isProgressVisible) View.VISIBLE else View.GONE
        // The null branch covers both a state with no failure and a null result from
        // getContentIfNotHandled.
        when (val failure = value.failure?.getContentIfNotHandled()) {
            is PaymentMethodFailure.ServerErrorMessage -> {
                // Sends the method identifier to the activity's fragment manager under this
                // request key, so a listener registered there receives it.
                sheet.requireActivity().supportFragmentManager.setFragmentResult(
                    "requestKeyPaymentMethodBottomSheetResult",
                    bundleOf("resultKey" to failure.methodIdentifier)
                )
                sheet.dismiss()
            }

            PaymentMethodFailure.ComparisonAttributeGroupViewHolder -> sheet.dismiss()
            is PaymentMethodFailure.NoMessage -> {
                DialogUtils.showMessage(sheet, failure.value, null, false, 2)
                sheet.dismiss()
            }

            null -> Unit
        }
    }
}
