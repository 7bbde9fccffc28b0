/*
 * Builds the language-setting analytics event, whose one parameter is where the setting was
 * opened.
 */
package analyticsevents

import analytics.AnalyticsEvent
import analytics.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstantsChangeLanguageClickedAppContextValue

/** Tells analytics that the user opened the app's language setting, and from where. */
class ChangeLanguageClicked(val context: SharedAnalyticsConstantsChangeLanguageClickedAppContextValue) : AnalyticsEvent {
    override val eventName: String get() = "change_language_clicked"
    /**
     * The getter builds a new one-entry map on each read.
     */
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(Param to context.paramValue)

    /**
     * A private key object whose parameter name is context, used in place of
     * SharedAnalyticsParam.CONTEXT.
     */
    private object Param : ComparisonHeaderGroupDelegateAdapter {
        override val paramName: String get() = "context"
    }
}
