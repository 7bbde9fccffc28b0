/*
 * Two flow collectors feed the information screen. InformationPageItemsCollector takes a loaded
 * result and finds the page whose identifier matches the information identifier. It maps that
 * page's entries to InformationItem rows and emits the list downstream. InformationItemsCollector
 * receives lists and submits each non-null one to the fragment's adapter.
 */
package com.raldarel.android.profile.presentation.information

import com.raldarel.android.profile.presentation.models.ProfileOtherIdentifierTypes
import informationitems.InformationItem
import kotlinx.coroutines.flow.FlowCollector
import results.LoadResult
import resultutils.ResultUtils

internal class InformationItemsCollector(
    private val fragment: ProfileInformationFragment
) : FlowCollector<List<Any>?> {

    override suspend fun emit(value: List<Any>?) {
        // A null list is ignored, so the adapter keeps showing its previous items. The !! relies
        // on collection running only while the view is STARTED, and the adapter is cleared only in
        // onDestroyView.
        if (value != null) fragment.adapter!!.submitItems(value)
    }
}

internal class InformationPageItemsCollector<T>(
    private val downstream: FlowCollector<Any>
) : FlowCollector<T> {

    // Emits the items of the information page found in the loaded profile pages
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for any value that is not a LoadResult.
        // When no page matches, informationItem is null.
        val informationItem = ResultUtils.dataOrDefault(value as LoadResult, null).pages.find {
            it.identifier == ProfileOtherIdentifierTypes.INFORMATION.identifier
        }

        // When no page matches, the result is an empty list, and it is still emitted downstream.
        val items = (informationItem?.items ?: listOf())
            .map {
                InformationItem(
                    text = it.title,
                    url = it.url,
                    itemsCount = informationItem?.items?.size ?: 0
                )
            }
        downstream.emit(items)
    }
}
