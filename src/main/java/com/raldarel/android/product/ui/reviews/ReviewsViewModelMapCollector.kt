package com.raldarel.android.product.ui.reviews

import kotlinx.coroutines.flow.FlowCollector

import model.Rating

import uimodel.RatingItem

// Maps each rating to its UI item before passing the list downstream.
class ReviewsViewModelMapCollector(private val map: FlowCollector<List<RatingItem>?>) :
    FlowCollector<List<Rating>?> {

    override suspend fun emit(value: List<Rating>?) {
        // A null list is passed on as null, not as an empty list; each rating keeps its stars,
        // count and percent.
        map.emit(value?.map { RatingItem(it.stars, it.count, it.percent) })
    }
}
