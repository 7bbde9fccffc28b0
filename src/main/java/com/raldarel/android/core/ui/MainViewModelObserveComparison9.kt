package com.raldarel.android.core.ui

/**
 * The throwable goes to errorReporter and is not rethrown here.
 */
internal fun MainViewModel.MainViewModelObserveComparison9(throwable: Throwable) =
    errorReporter.report(throwable)
