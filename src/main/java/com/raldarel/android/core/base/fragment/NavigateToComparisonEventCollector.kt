/*
 * Handles each comparison-navigation event by navigating the fragment to
 * AccountSettingsEvent.NavigateToComparison. The payload is Unit, so nothing from it is used: only
 * a non-null contentIfNotHandled result triggers the navigation.
 */
package com.raldarel.android.core.base.fragment

import com.raldarel.android.core.utils.Event
import kotlinx.coroutines.flow.FlowCollector
import navigation.AccountSettingsEvent

internal class NavigateToComparisonEventCollector(private val fragment: BaseFragment<*, *>) :
    FlowCollector<Event<Unit>> {
    override suspend fun emit(value: Event<Unit>) {
        // Navigates only when the event has not been handled yet
        value.contentIfNotHandled?.let {
            fragment.navigate(AccountSettingsEvent.NavigateToComparison)
        }
    }
}
