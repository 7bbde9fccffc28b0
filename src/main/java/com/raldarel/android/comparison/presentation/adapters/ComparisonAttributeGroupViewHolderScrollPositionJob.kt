/*
 * Keeps an attribute group row's inner list in line with every position the adapter's
 * scrollPosition flow emits.
 */
package com.raldarel.android.comparison.presentation.adapters

import kotlinx.coroutines.flow.collectLatest
import scroll.applyScrollPosition

internal suspend fun ComparisonAttributeGroupDelegateAdapter.collectScrollPosition(
    viewHolder: ComparisonAttributeGroupDelegateAdapter.ComparisonAttributeGroupViewHolder
) {
    // collectLatest cancels an unfinished apply when a newer position arrives, so the newest
    // position wins.
    scrollPosition.collectLatest { position ->
        viewHolder.binding.attributesRv.applyScrollPosition(position)
    }
}
