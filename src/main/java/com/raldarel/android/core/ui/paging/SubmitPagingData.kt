/*
 * Feeds each emitted PagingData into the differ, cancelling an unfinished submission when a newer
 * one arrives.
 */
package com.raldarel.android.core.ui.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest

suspend fun PagingDataHolder<*, *>.submitPagingData() {
    try {
        pagingData.collectLatest(differ::submitData)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorReporter.report(e)
    }
}
