package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a click on the search by voice action to a ProductEvents action.
 */
internal class SearchByVoiceClicksMapper(private val downstream: FlowCollector<ProductEvents>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The Unit value carries no data, so every click emits the same event.
        val state = ProductEvents.ErrorOccurred(ApiService.SearchByVoice)
        downstream.emit(state)
    }
}
