package com.raldarel.android.core.base.bottomSheet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Collects retry events from the error manager of [retrySheet] while the view lifecycle of [sheet]
 * is at least in [minState].
 */
internal suspend fun subscribeRetryErrors(
    sheet: BaseBottomSheet<*, *>,
    minState: Lifecycle.State,
    retrySheet: BaseBottomSheet<*, *>,
) {
    // This suspends until the lifecycle is destroyed. Collection stops below minState and restarts
    // on return.
    sheet.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
        launch {
            // Events go to retrySheet, not to sheet.
            retrySheet.errorManager.events.collect(RetryEventCollector(retrySheet))
        }
    }
}
