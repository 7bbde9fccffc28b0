package com.raldarel.android.frontpage.ui

import com.raldarel.android.core.base.ui.LoadingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Requests a refresh on every emission of the source. */
internal fun Flow<Unit>.toRefreshingTypes(): Flow<LoadingType> =
    map { LoadingType.REFRESHING }
