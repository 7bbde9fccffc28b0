package analytics

import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstantsViewSmartCardContextValue

/** Tells analytics that the user opened the SmartNet loyalty card, and from where. */
class ViewSmartCardEvent(val context: SharedAnalyticsConstantsViewSmartCardContextValue) : AnalyticsEvent {
    override val eventName: String get() = "view_smart_card"
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(Param to context.paramValue)

    private object Param : ComparisonHeaderGroupDelegateAdapter {
        override val paramName: String get() = "context"
    }
}
