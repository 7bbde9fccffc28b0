package tracking

import analytics.AnalyticsEvent
import analytics.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.checkout.success.OrderFees
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstantsPurchaseContextValue

/** Tells analytics that an order was placed (or opened as placed), from where, with its number and total. */
class PurchaseEvent(val value: SharedAnalyticsConstantsPurchaseContextValue, val fees: OrderFees) : AnalyticsEvent {
    override val eventName: String get() = "purchase"
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(Param("context") to value.paramValue, Param("transaction_id") to fees.orderNumber, Param("value") to fees.total)

    private data class Param(override val paramName: String) : ComparisonHeaderGroupDelegateAdapter
}
