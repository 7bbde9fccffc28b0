/*
 * Builds a flow error handler that reports the throwable and ignores the collector.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector

fun AppUpdatesErrorHandler(
    viewModel: MainViewModel,
): suspend (FlowCollector<*>, Throwable) -> Unit = { _, t -> viewModel.errorReporter().report(t) }
