/*
 * Builds the shipping-choice analytics event from two enum values: where the user chose and what
 * kind of shipping.
 */
package analytics

import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstantsShippingOptionSelectedContextValue
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstantsShippingOptionSelectedShippingOptionTypeValue
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsParam
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsParam

/** Tells analytics which kind of shipping the user chose, and where. */
class ShippingOptionSelectedEvent(
    val context: CheckoutAnalyticsConstantsShippingOptionSelectedContextValue,
    val shippingOptionType: CheckoutAnalyticsConstantsShippingOptionSelectedShippingOptionTypeValue,
) : AnalyticsEvent {
    override val eventName: String get() = "shipping_option_selected"
    /**
     * Both values go in by their paramValue, the context under the shared key and the option type
     * under the checkout key.
     */
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(SharedAnalyticsParam.CONTEXT to context.paramValue, CheckoutAnalyticsParam.SHIPPING_OPTION_TYPE to shippingOptionType.paramValue)
}
