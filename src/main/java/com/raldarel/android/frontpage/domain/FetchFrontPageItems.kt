/*
 * Loads the front page items from the data source and publishes them by replacing the state flow's
 * value.
 */
package com.raldarel.android.frontpage.domain

import kotlinx.coroutines.flow.MutableStateFlow
import frontpagedata.FrontPageDataSource
import frontpageitems.ListItem

suspend fun fetchFrontPageItems(
    dataSource: FrontPageDataSource,
    items: MutableStateFlow<List<ListItem>>
) {
    items.value = dataSource.getFrontPageItems()
}
