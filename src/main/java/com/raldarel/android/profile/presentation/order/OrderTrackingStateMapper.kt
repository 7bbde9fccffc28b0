/*
 * Turns order tracking navigation data into display items and emits them to a wrapped collector.
 * Each state's position relative to the last dated state sets its active flag, circle color and
 * line colors.
 */
package com.raldarel.android.profile.presentation.order

import com.raldarel.android.core.ui.navigation.core.model.OrderTrackingNavData
import com.raldarel.android.senukai.R
import formatter.TrackingStatusFormatter
import kotlinx.coroutines.flow.FlowCollector
import model.TrackingStepItem

internal class OrderTrackingStateMapper<T>(private val upstream: FlowCollector<T>) :
	FlowCollector<OrderTrackingNavData> {
	override suspend fun emit(value: OrderTrackingNavData) {

		val data: List<TrackingStepItem> = value.states.run {

			// The last state that has a date is the currently active step.
			val last = withIndex().filterIndexed { _, v -> v.value.date.isNotEmpty() }.lastOrNull()

			// For example, four states with dates on the first two give activeIndex 1. Items 0 and
			// 1 are active with bunker circles. Item 0's top line is transparent, item 1's bottom
			// line is bombay, and items 2 and 3 are bombay throughout. With no dated state, the
			// list is empty.
			last?.index?.let { activeIndex ->
				mapIndexed { index, state ->
					TrackingStepItem(
						trackingStatusName = state.state,
						trackingStatusDate = TrackingStatusFormatter.format(state.date),
						isActive = activeIndex >= index,
						circleColorRes = when {
							(activeIndex < index) -> R.color.bombay
							else -> R.color.bunker
						},
						topLineColorRes = when {
							(index == 0) -> R.color.transparent
							(activeIndex >= index) -> R.color.bunker
							else -> R.color.bombay
						},
						botLineColorRes = when {
							(index == this.size - 1) -> R.color.transparent
							(activeIndex > index) -> R.color.bunker
							else -> R.color.bombay
						},
					)
				}
			}.orEmpty()
		}

		upstream.emit(data as T)
	}
}
