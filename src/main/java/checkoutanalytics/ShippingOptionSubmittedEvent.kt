/*
 * Builds the analytics event named "shipping_option_submitted", carrying one parameter: the
 * CONTEXT key mapped to the submitted context's paramValue.
 */
package checkoutanalytics

import analytics.AnalyticsEvent
import analytics.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstantsShippingOptionSubmittedContextValue
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsParam

/** Tells analytics that the user went on from the delivery, and where. */
class ShippingOptionSubmittedEvent(val context: CheckoutAnalyticsConstantsShippingOptionSubmittedContextValue) : AnalyticsEvent {
    override val eventName: String get() = "shipping_option_submitted"
    /**
     * The map is rebuilt on each read, and a null paramValue goes in as a null value since values
     * are Any?.
     */
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(SharedAnalyticsParam.CONTEXT to context.paramValue)
}
