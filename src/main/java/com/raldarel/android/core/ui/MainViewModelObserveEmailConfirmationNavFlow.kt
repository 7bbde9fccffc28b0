/*
 * Feeds email confirmation navigation into the given collector, driven by confirmation tokens from
 * the deep link handler.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun MainViewModel.MainViewModelObserveEmailConfirmationNavFlow(
    collector: FlowCollector<Any?>,
) {
    // Null tokens are skipped, and a new token cancels the previous token's navigation flow.
    deepLinkHandler.confirmationTokenNotifier.events.asSharedFlow().filterNotNull().flatMapLatest {
        emailConfirmationNavFlow(it)
    }.let { flow ->
        collector.emitAll(flow)
        Unit
    }
}
