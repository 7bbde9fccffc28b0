/*
 * Loads the card from the repository and feeds the resulting stream of ApiService actions into the
 * caller's collector.
 */
package com.raldarel.android.profile.presentation.smartnet

import card.SmartNetResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

/**
 * retryCount is a shared reference, so increments made by the state collector stay visible across
 * reloads.
 */
internal suspend fun FlowCollector<ApiService>.loadSmartNetCard(
    viewModel: ComparisonHeaderGroupDelegateAdapter,
    retryCount: Ref.IntRef
) {
    // The order of steps matters. NoMessage comes first, and catch turns only upstream failures
    // into ErrorMessage. The state collector then sees both kinds of action.
    viewModel.repository.getSmartNetCard()
        .map<Any?, ApiService> { ApiService.ServerErrorMessage(message = it as SmartNetResponse) }
        .onStart(smartNetCardNoMessageStart)
        .catch(smartNetCardErrorHandler(viewModel))
        .collect(SmartNetCardStateCollector(this, retryCount, viewModel))
}
