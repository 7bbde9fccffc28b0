/*
 * Builds a cold flow that fetches the user's bought items from the repository and emits them once
 * as domain items.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.flow
import mappers.toItem

fun RecommendationsInteractorImpl.getBoughtItems(userId: Long) = flow {
    val items = recommendationsRepository.getBoughtItems(userId)

    emit(items.map { it.toItem() })
}
