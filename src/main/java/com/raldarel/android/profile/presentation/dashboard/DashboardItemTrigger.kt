/*
 * Returns a cold flow that emits a single Unit and then completes, each time it is collected.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal object DashboardItemTrigger {
    fun trigger(): Flow<Unit> {
        return flow {
            emit(Unit)
        }
    }
}
