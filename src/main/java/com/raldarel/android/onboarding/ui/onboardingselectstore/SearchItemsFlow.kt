/*
 * Emits one empty search query, then completes.
 */
package com.raldarel.android.onboarding.ui.onboardingselectstore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun searchItemsFlow(): Flow<String> = flow {
    emit("")
}
