/*
 * Picks the action a continue click dispatches, based on whether the checkout item needs a
 * birthdate and the age taken from the selected store's birthdate.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.checkout.payment.ui.summary.model.PaymentSummaryInputError

import java.time.LocalDate
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutContinueClicksMapper(
    private val downstream: FlowCollector<PaymentSummaryEvent>,
    private val viewModel: PaymentSummaryViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Both values are read on each click, so every click sees the current item and store.
        val requiresBirthdate = viewModel.checkoutItem.value.hasWarrantyServices
        val selectedBirthdate = viewModel.selectedStore.value?.birthDate
        val ageInYears = selectedBirthdate?.let {
            // Counts whole years only, so someone whose 18th birthday is tomorrow gets 17.
            ChronoUnit.YEARS.between(it, LocalDate.now())
        }
        // When a birthdate is required, a missing one or an age under 18 is an input error
        val action = if (requiresBirthdate && (ageInYears == null || ageInYears < 18)) {
            NewsletterToggled(PaymentSummaryInputError.INVALID_BIRTHDATE)
        } else {
            // Reached when no birthdate is needed or the age is 18 or more.
            ValidationFailed
        }
        downstream.emit(PaymentSummaryEvent.ActionDispatched(action))
    }
}
