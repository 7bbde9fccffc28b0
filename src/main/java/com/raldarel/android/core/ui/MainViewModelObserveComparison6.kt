package com.raldarel.android.core.ui

/**
 * The wait is delegated to comparisonInteractor and suspends the calling coroutine.
 */
internal suspend fun MainViewModel.MainViewModelObserveComparison6(milliseconds: Long) = comparisonInteractor.awaitDelay(milliseconds)
