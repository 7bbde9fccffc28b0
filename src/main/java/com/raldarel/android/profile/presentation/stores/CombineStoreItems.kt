/*
 * Pairs the store list with the nullable current selection in the shape emitCityStores takes.
 */
package com.raldarel.android.profile.presentation.stores

import com.raldarel.android.core.domain.models.store.StoreItem
import userstore.SelectedStore

internal fun combineStoreItems(
    list: List<StoreItem>,
    selected: SelectedStore?,
) = list to selected
