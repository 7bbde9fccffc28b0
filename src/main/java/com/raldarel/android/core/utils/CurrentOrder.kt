package com.raldarel.android.core.utils

import kotlinx.coroutines.flow.SharedFlow

/** The order the flow holds now, or null before one came. */
fun <T> SharedFlow<T?>.currentOrderOrNull(): T? = replayCache.lastOrNull()
