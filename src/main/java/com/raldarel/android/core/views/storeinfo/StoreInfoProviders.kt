package com.raldarel.android.core.views.storeinfo

import com.raldarel.android.core.domain.interactors.ConsentsInteractor
import com.raldarel.android.core.domain.interactors.selectedStoreFlow
import com.raldarel.android.core.domain.usersettings.UserSettings
import userstore.SelectedStore
import checkoutstore.CheckoutStore
import settings.ComparisonState

// The names the store info helpers read the user's store by: the store in the shop profile
// (the session's), else the one in the device's settings (ComparisonState's).

internal fun CheckoutStore<SelectedStore>.sessionState() = selectedStoreFlow()

internal fun UserSettings.comparisonState() = observe()

internal val SelectedStore.id: Long? get() = storeId

internal fun ComparisonState.currentId(): Long? = storeId

/** Makes the store the user's store in the shop profile. */
internal suspend fun ConsentsInteractor.setFavorite(storeId: Long, pickUpPointId: Long?) = setSelectedStoreId(storeId, pickUpPointId)
