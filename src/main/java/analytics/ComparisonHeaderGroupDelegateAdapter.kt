package analytics

/**
 * A parameter key of an analytics event.
 */
interface ComparisonHeaderGroupDelegateAdapter {
    val paramName: String
}
