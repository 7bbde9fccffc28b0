/*
 * Narrows each emitted item list to the publication with one identifier and passes that on
 * downstream.
 */
package com.raldarel.android.frontpage.domain

import kotlinx.coroutines.flow.FlowCollector
import frontpageitems.ListItem
import frontpageitems.PublicationItem

class PublicationsByIdentifierCollector(
    private val downstream: FlowCollector<PublicationItem?>,
    private val identifier: String
) : FlowCollector<List<ListItem>> {
    override suspend fun emit(value: List<ListItem>) {
        // Emits null when nothing matches; with duplicates, the first in list order wins.
        downstream.emit(value.filterIsInstance<PublicationItem>().firstOrNull { it.identifier == identifier })
    }
}
