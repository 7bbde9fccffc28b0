/*
 * Wraps an accepted destination event in GlobalDestination and publishes it as a consumable event
 * on the navigation holder.
 */
package com.raldarel.android.core.ui

import events.ConsumableEvent
import navigation.DestinationEvent as NavigationEvent
import navigation.NavigationEvent as ComparisonAttributeGroupViewHolder

internal suspend fun MainViewModel.emitGlobalNavigation(
    event: NavigationEvent
) {
    navigation.value = ConsumableEvent(ComparisonAttributeGroupViewHolder.GlobalDestination(event))
}
