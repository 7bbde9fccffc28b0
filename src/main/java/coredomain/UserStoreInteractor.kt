package coredomain

import android.location.Location
import com.raldarel.android.core.domain.models.store.StoreItem
import kotlinx.coroutines.flow.Flow

/** The user's store: the one picked in the profile or settings, else the nearest, else the shop's fallback. */
interface UserStoreInteractor {
    fun updateLocation(location: Location?)

    suspend fun updateStoreId(storeId: Long)

    fun observeStoreItems(): Flow<StoreItem?>

    /** Makes the pick-up point's store the user's store: in the settings, and at the shop for a signed-in user. */
    suspend fun savePickUpPoint(pickUpPointId: Long)
}
