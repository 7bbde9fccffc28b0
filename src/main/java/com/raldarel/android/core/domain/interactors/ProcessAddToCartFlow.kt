/*
 * Adds one unit of the product to the cart on collection, then emits the user and product ids as a
 * pair.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.flow

fun RecommendationsInteractorImpl.processAddToCartFlow(userId: Long, productId: Long) =
    flow {

        sessionSyncInteractor.addProductToCart(productId, 1, listOf())

        emit(Pair(userId, productId))
    }
