package comparisonstate

import com.raldarel.android.core.ui.comparison.ComparisonType
import models.ComparisonItem

/** The comparison bar: whether it may show on the current screen, as what, and its slots. */
data class ComparisonState(
    val isVisible: Boolean,
    val type: ComparisonType,
    val items: List<ComparisonItem>,
)
