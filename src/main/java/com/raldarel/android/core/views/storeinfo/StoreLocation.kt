package com.raldarel.android.core.views.storeinfo

import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.core.views.storeinfo.models.StoreLocation

/** A store's place, or null while its coordinates are unknown (both zero). */
val StoreItem.location: StoreLocation?
    get() = if (latitude == 0.0 && longitude == 0.0) null else StoreLocation(latitude, longitude)
