package com.raldarel.android.core.views.storeinfo.models

/** Where a store stands on the map. */
data class StoreLocation(val latitude: Double, val longitude: Double)

/**
 * What the store info sheet shows: the store, whether it is the user's store, and its rows (its
 * address, then each working-hours title with its lines).
 */
data class StoreInfoItemModel(
    val title: String,
    val name: String,
    val phone: String,
    val isMyStore: Boolean,
    val items: List<Any?>,
    val location: StoreLocation,
)
