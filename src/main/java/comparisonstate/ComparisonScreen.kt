package comparisonstate

/** What the comparison shows: its header and attribute rows, and whether only the compact header shows. */
data class ComparisonContent(val items: List<Any>, val onlyDifferences: Boolean)

/** What the comparison shows instead of a table. */
enum class ComparisonPlaceholder { Default }

/** What changes the comparison screen beside its table: loading, a running add to the cart, messages, events. */
sealed class ComparisonAction {
    data object StartLoading : ComparisonAction()
    data object Loaded : ComparisonAction()
    data class ShowMessage(val message: String?) : ComparisonAction()
    data object Empty : ComparisonAction()
    data object Refreshed : ComparisonAction()
    data object Refreshing : ComparisonAction()
    data class ShowEvent(val value: comparisonevents.ComparisonEvent) : ComparisonAction()
    data object ShowError : ComparisonAction()
    data class Failure(val error: Throwable) : ComparisonAction()
    data object ItemAdded : ComparisonAction()
    data object NoOp : ComparisonAction()
}
