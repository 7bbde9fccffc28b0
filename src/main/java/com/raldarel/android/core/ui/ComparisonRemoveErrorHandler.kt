/*
 * Forwards a comparison removal error from the main view model to its error reporter.
 */
package com.raldarel.android.core.ui

internal fun MainViewModel.reportComparisonRemoveError(throwable: Throwable) =
    errorReporter.report(throwable)
