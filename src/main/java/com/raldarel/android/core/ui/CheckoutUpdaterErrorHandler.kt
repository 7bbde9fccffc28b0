/*
 * Builds a handler that reports checkout updater errors to the error reporter.
 */
package com.raldarel.android.core.ui

fun CheckoutUpdaterErrorHandler(
    viewModel: MainViewModel,
): suspend (Throwable) -> Unit = { t -> viewModel.errorReporter().report(t) }
