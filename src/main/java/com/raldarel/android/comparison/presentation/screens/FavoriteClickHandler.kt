/*
 * Passes a Long and Boolean pair to the favorites manager's setFavorite, Boolean first, then Long.
 */
package com.raldarel.android.comparison.presentation.screens

internal class FavoriteClickHandler(
    private val viewModel: ComparisonViewModel,
) {
    suspend operator fun invoke(event: Pair<Long, Boolean>) {
        viewModel.favoritesManager.setFavorite(event.second, event.first)
    }
}
