/*
 * Suspends a MainViewModel caller for the given milliseconds, through its comparison interactor's
 * wait.
 */
package com.raldarel.android.core.ui

internal suspend fun MainViewModel.awaitComparisonDelay(milliseconds: Long) = comparisonInteractor.awaitDelay(milliseconds)
