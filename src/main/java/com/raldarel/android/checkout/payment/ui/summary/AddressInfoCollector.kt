/*
 * Tracks an analytics event when the billing address it receives is a company address.
 */
package com.raldarel.android.checkout.payment.ui.summary

import analytics.JuridicalPersonSelected
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants.JuridicalPersonSelected.ContextValue
import com.raldarel.android.core.domain.models.address.AddressType

internal class AddressInfoCollector(private val viewModel: PaymentSummaryViewModel) :
    suspend (BillingAddressViewData?) -> Unit {
    override suspend fun invoke(addressInfo: BillingAddressViewData?) {
        // The safe call makes a null address count as a non-company one, so only COMPANY triggers
        // tracking.
        if (addressInfo?.type == AddressType.COMPANY) {
            viewModel.analytics.track(JuridicalPersonSelected(ContextValue.CHECKOUT))
        }
    }
}
