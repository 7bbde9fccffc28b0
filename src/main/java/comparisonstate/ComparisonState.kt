package comparisonstate

import com.raldarel.android.core.ui.comparison.ComparisonType
import com.raldarel.android.core.utils.Event
import models.ComparisonItem
import comparisonevents.ComparisonEvent

/**
 * The comparison bar: whether it may show on the current screen, as what, and its slots; and the
 * comparison screen as it shows: its rows ([header]), a load, a running add to the cart
 * ([isError]), no table to show ([isEmpty]), a message and the one-shot event.
 */
data class ComparisonState(
    val isVisible: Boolean = false,
    val type: ComparisonType = ComparisonType.NONE,
    val items: List<ComparisonItem> = emptyList(),
    val header: ComparisonContent? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isEmpty: Boolean = false,
    val message: String? = null,
    val event: Event<ComparisonEvent>? = null,
) {
    companion object {
        val Loading = ComparisonState(isLoading = true)

        fun Error(error: Throwable) = ComparisonState(isError = true, message = error.message)

        fun Content(content: ComparisonContent) = ComparisonState(header = content)

        /** No table: its rows go, the placeholder stays. */
        @Suppress("UNUSED_PARAMETER")
        fun Empty(placeholder: ComparisonPlaceholder) = ComparisonState(header = ComparisonContent(emptyList(), false), isEmpty = true)
    }
}
