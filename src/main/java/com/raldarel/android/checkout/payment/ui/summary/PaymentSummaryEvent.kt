package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.checkout.payment.ui.summary.model.PaymentSummaryInputError
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import com.raldarel.android.core.ui.payment.model.CheckoutPaymentParams
import java.time.LocalDate

/** What the payment summary's steps report to its view model, which folds them into its state. */
sealed class PaymentSummaryEvent {
    /** The chosen method's card ([data]; null before a method is chosen) and the checkout's first [error]. */
    data class ViewData(val data: PaymentSummaryViewData?, val error: String?) : PaymentSummaryEvent()
    data object Loading : PaymentSummaryEvent()
    data class Error(val error: Throwable) : PaymentSummaryEvent()
    data object CheckoutLoading : PaymentSummaryEvent()
    data object CheckoutLoaded : PaymentSummaryEvent()
    data class CheckoutFailed(val error: Throwable) : PaymentSummaryEvent()
    data object LeasingOptionLoading : PaymentSummaryEvent()
    data object LeasingOptionSaved : PaymentSummaryEvent()
    data object OtherOptionLoading : PaymentSummaryEvent()
    data object OtherOptionSaved : PaymentSummaryEvent()
    data class OtherPaymentMethodError(val error: Throwable) : PaymentSummaryEvent()
    data object BirthdateLoading : PaymentSummaryEvent()
    data object BirthdateLoaded : PaymentSummaryEvent()
    data class BirthdateFailed(val error: Throwable) : PaymentSummaryEvent()
    data class ActionDispatched(val action: ComparisonHeaderGroupDelegateAdapter) : PaymentSummaryEvent()
    data class TermsAndConditionsClicked(val click: ComparisonHeaderGroupDelegateAdapter.TermsClick) : PaymentSummaryEvent()

    /** Where an unpaid order's continue leads. */
    data class SignUp(val navigation: PaymentSummaryNavigation) : PaymentSummaryEvent()
}

/** Where an unpaid order's continue leads: its bank's page, its summary, or the failure. */
sealed class PaymentSummaryNavigation {
    data class SignUpSucceeded(val params: CheckoutPaymentParams) : PaymentSummaryNavigation()
    data class GoogleSignUpClicked(val orderId: Long, val source: CheckoutSuccessSource) : PaymentSummaryNavigation()
    data class ServerErrorOccurred(val error: Throwable) : PaymentSummaryNavigation()
}

/** The payment summary's user actions, as its click steps dispatch them. */
sealed interface ComparisonHeaderGroupDelegateAdapter {
    /** The warranty insurance's terms tapped. */
    class TermsClick : ComparisonHeaderGroupDelegateAdapter
}

/** The birth date field tapped, holding [date]: the birth date sheet opens on it. */
data class BirthdateSelected(val date: LocalDate) : ComparisonHeaderGroupDelegateAdapter

/** Continue refused for [error]. */
data class NewsletterToggled(val error: PaymentSummaryInputError) : ComparisonHeaderGroupDelegateAdapter

/** Continue passed the summary's checks. */
data object ValidationFailed : ComparisonHeaderGroupDelegateAdapter
