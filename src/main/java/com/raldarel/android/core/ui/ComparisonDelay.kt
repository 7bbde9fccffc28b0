package com.raldarel.android.core.ui

import coredomain.ComparisonInteractor
import kotlinx.coroutines.delay

/** Waits as the comparison asks, suspending the caller. */
internal suspend fun ComparisonInteractor.awaitDelay(milliseconds: Long) = delay(milliseconds)
