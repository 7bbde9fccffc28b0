package com.raldarel.android.core.utils

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The wait before something may be sent again: the whole units of [step] left of [total], counting down, a step apart. */
class ResendBackoff(total: Duration, step: Duration) : Flow<Long> by flow({
    for (left in total.inWholeMilliseconds / step.inWholeMilliseconds downTo 1) {
        emit(left)
        delay(step)
    }
})
