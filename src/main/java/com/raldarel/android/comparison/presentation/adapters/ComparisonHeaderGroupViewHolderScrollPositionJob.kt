/*
 * Scrolls a header row's root view to each position emitted by the adapter's scrollPosition flow.
 */
package com.raldarel.android.comparison.presentation.adapters

import kotlinx.coroutines.flow.collectLatest
import scroll.applyScrollPosition

internal suspend fun ComparisonHeaderGroupDelegateAdapter.collectScrollPosition(
    viewHolder: ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder
) {
    // Here the root view itself is scrolled, not an inner list, so the header moves as a whole.
    scrollPosition.collectLatest { position ->
        viewHolder.binding.root.applyScrollPosition(position)
    }
}
