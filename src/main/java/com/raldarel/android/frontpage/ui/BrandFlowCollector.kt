package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** Turns every selected brand and its items into a brand navigation event. */
internal fun Flow<Pair<List<*>, String>>.toBrandActions(): Flow<PageAction> =
    mapNotNull { (items, brand) -> PageAction.Emit(FrontPageEvent.OpenBrand(brand, items)) }
