package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** Turns every back click into a back navigation event. */
internal fun Flow<Unit>.toBackClickActions(): Flow<PageAction> =
    mapNotNull { PageAction.Emit(FrontPageEvent.NavigateBack) }
