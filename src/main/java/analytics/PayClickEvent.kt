/*
 * Builds the pay-tap analytics event, with three parameters: the context value, the order id and
 * the sum.
 */
package analytics

import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstantsPayContextValue
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsParam
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsParam

/** Tells analytics that the user tapped pay, where, for which order and what sum. */
class PayClickEvent(
    val context: CheckoutAnalyticsConstantsPayContextValue,
    val orderId: Long,
    val amount: Double,
) : AnalyticsEvent {
    override val eventName: String get() = "pay_click"
    /**
     * The order id goes in as the transaction id and the amount as the value; the tracker turns
     * both into strings.
     */
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(SharedAnalyticsParam.CONTEXT to context.paramValue, CheckoutAnalyticsParam.TRANSACTION_ID to orderId, CheckoutAnalyticsParam.VALUE to amount)
}
