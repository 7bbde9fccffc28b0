/*
 * Runs the log-out trigger on every log-out emission, forwarding each Unit result downstream.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asSharedFlow

internal suspend fun FlowCollector<Unit>.observeLogOutFlow(viewModel: MainViewModel) {
    emitAll(
        viewModel.logOutUseCase.flow.asSharedFlow()
            .map { viewModel.observeLogOutTrigger() }
            .catch { viewModel.handleLogOutError(it) }
    )
}
