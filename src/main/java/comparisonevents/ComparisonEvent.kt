package comparisonevents

import com.raldarel.android.core.ui.model.navigation.ProductSource

/** What the comparison screen does once. */
sealed class ComparisonEvent {
    data object Back : ComparisonEvent()
    data class OpenProduct(val id: Long, val source: ProductSource) : ComparisonEvent()
}
