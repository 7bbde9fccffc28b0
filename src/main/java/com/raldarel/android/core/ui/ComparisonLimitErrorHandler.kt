/*
 * Forwards a comparison limit error from the main view model to its error reporter.
 */
package com.raldarel.android.core.ui

internal fun MainViewModel.reportComparisonLimitError(error: Throwable) = errorReporter.report(error)
