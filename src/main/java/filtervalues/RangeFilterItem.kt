package filtervalues

/**
 * A range filter of the filter sheet: its bounds ([options], the lower first) and their keys ([code]
 * for the lower, the second of [codes] for the upper); open while [isExpanded].
 */
data class RangeFilterItem(
    val title: String,
    val unit: String,
    val code: String?,
    val codes: List<String>,
    val options: List<RangeBoundValue>,
    val isExpanded: Boolean,
) {
    companion object {
        /** The bound as the range's fields show it: a whole number, or null for a value that is no number. */
        fun toDoubleRangeValue(value: String): String? = value.toDoubleOrNull()?.let { String.format("%.0f", it) }
    }
}

/** A bound of a range: the shop's [defaultValue] (the edge of the products), the chosen [value]. */
data class RangeBoundValue(val title: String, val defaultValue: String, val value: String) {
    val currentValue: String get() = value.ifEmpty { defaultValue }
    val boundValue: String get() = defaultValue
}
