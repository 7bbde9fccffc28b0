/*
 * Refreshes optional services by asking the checkout interactor to fetch the checkout again.
 */
package com.raldarel.android.checkout.delivery.ui.summary

internal class OptionalServicesRefresher(private val viewModel: DeliverySummaryViewModel) {
    suspend operator fun invoke() {
        viewModel.checkoutInteractor.fetchCheckout()
    }
}
