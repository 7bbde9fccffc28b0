/*
 * Holds the cart interactor and recommendations repository as public properties and has no
 * behaviour of its own.
 */
package com.raldarel.android.core.domain.interactors

import recommendations.RecommendationsRepository

class RecommendationsInteractorImpl(
    val sessionSyncInteractor: CartInteractorImpl,
    val recommendationsRepository: RecommendationsRepository,
)
