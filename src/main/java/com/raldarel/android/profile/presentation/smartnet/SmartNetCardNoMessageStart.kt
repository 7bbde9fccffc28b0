/*
 * Emits NoMessage as the first action of each collection.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector

internal val smartNetCardNoMessageStart: suspend FlowCollector<ApiService>.() -> Unit =
    { emit(ApiService.NoMessage) }
