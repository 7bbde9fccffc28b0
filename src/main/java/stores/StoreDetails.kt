package stores

import com.raldarel.android.core.domain.models.store.StoreWorkingHours

/** One store as the shop describes it. */
data class StoreDetails(
    val id: Long,
    val name: String,
    val address: String,
    val cityName: String,
    val phoneNumber: String,
    val latitude: Double,
    val longitude: Double,
    val coverPhotoUrl: String?,
    val workingHours: List<StoreWorkingHours>,
)
