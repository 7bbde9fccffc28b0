package com.raldarel.android.core.ui

/**
 * The error goes to errorReporter and is not rethrown here.
 */
internal fun MainViewModel.MainViewModelObserveComparison3(error: Throwable) = errorReporter.report(error)
