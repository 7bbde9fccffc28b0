/*
 * Turns each incoming value into a new flow that runs RefreshesLoader and forwards what it emits
 * into the collector; the incoming value itself plays no part.
 */
package com.raldarel.android.core.ui.webview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class RefreshesFlatMapLatest(
    private val viewModel: SimpleWebViewViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<Any?>>,
        ignored: Any?,
    ) = collector.emitAll(
        flow {
            // A loading exception is caught and passed to RefreshesErrorHandler, so the inner flow
            // ends quietly instead of failing.
            RefreshesLoader(viewModel).invoke(this)
        }.catch { cause ->
            RefreshesErrorHandler(viewModel).invoke(cause)
        },
    )
}
