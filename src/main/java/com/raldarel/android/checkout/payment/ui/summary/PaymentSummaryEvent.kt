package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.checkout.payment.ui.summary.model.PaymentSummaryInputError
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import com.raldarel.android.core.ui.payment.model.CheckoutPaymentParams
import java.time.LocalDate
import navigation.AccountSettingsEvent
import progress.ProgressStepState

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

    /** Who pays, as the billing line shows it (null: no address). */
    data class PaymentAddressInfoLoaded(val info: BillingAddressViewData?) : PaymentSummaryEvent()
    data object BillingAddressChangeClicked : PaymentSummaryEvent()
    data class BillingAddressChangeClicksFailed(val error: Throwable) : PaymentSummaryEvent()
    data object BillingAddressChangesLoading : PaymentSummaryEvent()
    data object BillingAddressChanged : PaymentSummaryEvent()
    data class BillingAddressChangesFailed(val error: Throwable) : PaymentSummaryEvent()

    /** The member's default address was set as the checkout's billing address. */
    data object DefaultBillingAddressChanged : PaymentSummaryEvent()

    /** An effect for the screen, as a step hands it on. */
    data class Emit(val effect: PaymentSummaryEffect) : PaymentSummaryEvent()
    data object OrderLoading : PaymentSummaryEvent()
    data object OrderLoaded : PaymentSummaryEvent()
    data class OrderFailed(val error: Throwable) : PaymentSummaryEvent()

    /** The unpaid order is read again after the method sheet changed it (the screen's loading is handed back), and has come. */
    data object Dismiss : PaymentSummaryEvent()
    data object MethodChanged : PaymentSummaryEvent()

    /** The main screen's navigation, such as back. */
    data class Navigate(val navigation: AccountSettingsEvent) : PaymentSummaryEvent()

    /** A checkout toolbar step tapped that the checkout has come to. */
    data class ProgressStep(val action: ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper) : PaymentSummaryEvent()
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

    /** The checkout [step] to go to. */
    data class ProgressStepWrapper(val step: ProgressStepState) : ComparisonHeaderGroupDelegateAdapter
}

/** Back in the checkout: the checkout is left a step back ([mode], what asked to leave). */
data class ExitConfirmationRequested(val mode: ExitConfirmationMode) : ComparisonHeaderGroupDelegateAdapter

enum class ExitConfirmationMode { BACK }

/** The birth date field tapped, holding [date]: the birth date sheet opens on it. */
data class BirthdateSelected(val date: LocalDate) : ComparisonHeaderGroupDelegateAdapter

/** Continue refused for [error]. */
data class NewsletterToggled(val error: PaymentSummaryInputError) : ComparisonHeaderGroupDelegateAdapter

/** Continue passed the summary's checks. */
data object ValidationFailed : ComparisonHeaderGroupDelegateAdapter
