package com.raldarel.android.core.ui

import events.ConsumableEvent
import navigator.NavigationEvent

/**
 * Wraps a global navigation event in GlobalDestination and publishes it as a new ConsumableEvent.
 */
internal suspend fun MainViewModel.emitGlobalNavigation(
    event: NavigationEvent
) {
    navigation.value = ConsumableEvent(ComparisonAttributeGroupViewHolder.GlobalDestination(event))
}
