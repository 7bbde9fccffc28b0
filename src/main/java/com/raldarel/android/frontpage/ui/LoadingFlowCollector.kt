package com.raldarel.android.frontpage.ui

import com.raldarel.android.core.base.ui.LoadingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** Requests a full loading right away and again on every emission of the source. */
internal fun Flow<Unit>.toLoadingTypes(): Flow<LoadingType> =
    onStart { emit(Unit) }
        .map { LoadingType.LOADING }
