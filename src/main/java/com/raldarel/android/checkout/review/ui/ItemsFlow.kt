/*
 * Emits a single false value to the receiving collector, then returns.
 */
package com.raldarel.android.checkout.review.ui

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.itemsFlow() = emit(false)
