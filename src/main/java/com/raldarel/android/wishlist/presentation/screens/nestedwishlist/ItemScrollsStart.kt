/*
 * Emits position zero to the collector as a starting scroll value.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitInitialScroll() = emit(value = 0)
