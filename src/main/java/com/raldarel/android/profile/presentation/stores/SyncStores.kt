/*
 * Calls refresh(false) on the repository and then a forced sync on the interactor, in that order,
 * because both calls suspend.
 */
package com.raldarel.android.profile.presentation.stores

import com.raldarel.android.core.domain.interactors.ConsentsInteractor
import coredomain.StoreRepository

internal suspend fun syncStores(
    storeRepository: StoreRepository,
    storeSyncInteractor: ConsentsInteractor,
) {
    storeRepository.refresh(false)
    storeSyncInteractor.sync(force = true)
}
