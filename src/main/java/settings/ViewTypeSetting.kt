package settings

/** Stores whether product lists show as a grid. */
class ViewTypeSetting(private val grid: Boolean) : (ComparisonState) -> ComparisonState {
    override fun invoke(state: ComparisonState): ComparisonState = state.copy(gridView = grid)
}
