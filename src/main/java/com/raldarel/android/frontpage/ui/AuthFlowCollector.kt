package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** Turns every auth request into a navigation event. */
internal fun Flow<Unit>.toAuthActions(): Flow<PageAction> =
    mapNotNull { PageAction.Emit(FrontPageEvent.NavigateToAuth) }
