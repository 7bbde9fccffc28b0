package analytics

import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstantsBillingOptionSubmittedContextValue
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstantsJuridicalPersonSelectedContextValue
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsParam

/** Tells analytics that the buyer went on from the payment summary, and where. */
class BillingOptionSubmittedEvent(val context: CheckoutAnalyticsConstantsBillingOptionSubmittedContextValue) : AnalyticsEvent {
    override val eventName: String get() = "billing_option_submitted"
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(SharedAnalyticsParam.CONTEXT to context.paramValue)
}

/** Tells analytics that the buyer pays as a company, and where. */
class JuridicalPersonSelected(val context: CheckoutAnalyticsConstantsJuridicalPersonSelectedContextValue) : AnalyticsEvent {
    override val eventName: String get() = "juridical_person_selected"
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(SharedAnalyticsParam.CONTEXT to context.paramValue)
}
