/*
 * Builds a cold flow that emits one list of up to 10 recommended items, mapped to domain items.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.flow
import mappers.toItem

fun RecommendationsInteractorImpl.getRecommendedItems() = flow {
    val x = recommendationsRepository.getRecommendedItems(10)

    emit(x.map { it.toItem() })
}
