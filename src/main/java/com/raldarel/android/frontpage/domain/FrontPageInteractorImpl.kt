package com.raldarel.android.frontpage.domain

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import frontpagedata.FrontPageDataSource
import frontpageitems.ListItem
import frontpageitems.PublicationItem

/**
 * The front page's entries: each load replaces them, and each list block's products are filled in
 * as they arrive. Publications are found again among the loaded entries.
 */
@Singleton
class FrontPageInteractorImpl @Inject constructor(
    private val dataSource: FrontPageDataSource,
) {
    private val items = MutableStateFlow<List<ListItem>?>(null)

    /** Loads the page and emits it, then again each time a list block's products arrive. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun fetchFrontPageItems(): Flow<List<ListItem>> = flow {
        val loaded = MutableStateFlow<List<ListItem>>(emptyList())
        fetchFrontPageItems(dataSource, loaded)
        items.value = loaded.value
        emit(loaded.value)
    }.flatMapLatest { page ->
        flow { flatMapProductBlocks(dataSource, this, page) }
    }

    fun getPublicationsByIdentifier(identifier: String): Flow<PublicationItem?> = flow {
        val current = items.value ?: dataSource.getFrontPageItems().also { items.value = it }
        PublicationsByIdentifierCollector(this, identifier).emit(current)
    }
}
