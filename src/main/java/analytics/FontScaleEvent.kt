package analytics

/**
 * Tells analytics which font scale the user runs the app with, once per start of MainActivity.
 */
class FontScaleEvent(val fontScale: Float) : AnalyticsEvent {
    override val eventName: String get() = "font_scale"
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(Param to fontScale)

    private object Param : ComparisonHeaderGroupDelegateAdapter {
        override val paramName: String get() = "font_scale"
    }
}
