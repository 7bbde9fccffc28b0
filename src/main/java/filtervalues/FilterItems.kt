package filtervalues

/** A value of a filter: the parameter [code] (its key) and the [value] it takes. */
data class FilterValue(val code: String, val value: String) {
    val key: String get() = code
}

/** A value of a filter group and whether it is chosen. */
data class FilterValueState(val title: String, val value: String, val isSelected: Boolean, val count: Int?)

/**
 * A filter group of the filter sheet: its [key] (the parameter its values set), its values, whether
 * it is open and whether all its values show.
 */
data class OptionsFilterItem(
    val kind: Kind,
    val title: String,
    val key: String,
    val options: List<FilterValueState>,
    val isExpanded: Boolean,
    val showMore: Boolean,
) {
    /** Which row shows the group: by the shop's filter type. */
    enum class Kind { CHECKBOX, COLOR, MULTI_SELECT, LIST, SHOW_MORE, OTHER }
}
