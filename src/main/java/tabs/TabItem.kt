package tabs

/**
 * A tab of a tab row: its name, its place and whether it is the one shown.
 */
data class TabItem(
    val name: String,
    val index: Int,
    val isSelected: Boolean,
)
