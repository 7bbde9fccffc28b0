/*
 * Fetches the shop's stores, cities and pick-up points over HTTP and turns them into the app's
 * models. StoreService declares the GET endpoints with Retrofit, and the response classes mirror
 * the JSON, with SerializedName mapping its snake_case keys. StoreApi holds the service, maps each
 * response field by field, flattens working hours into text lines, and keeps the city list in a
 * field between calls.
 */
package storeapi

import stores.PickUpPointData
import stores.StoreDetails
import com.google.gson.annotations.SerializedName
import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.core.domain.models.store.StoreWorkingHours
import cities.CityOption
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The shop's stores, store pick-up points and cities in the shop API.
 */
interface StoreService {
    @GET("v1/stores.json")
    suspend fun getStores(): Items<StoreResponse>

    @GET("v1/stores/{id}.json")
    suspend fun getStore(@Path("id") id: Long?): StoreResponse

    @GET("v1/cities.json")
    suspend fun getCities(): Items<CityResponse>

    @GET("v1/pickup_points.json")
    suspend fun getPickUpPoints(): Items<PickUpPointResponse>
}

/**
 * Wrapper for the list endpoints, whose body carries the entries under an items key.
 */
class Items<T>(val items: List<T>)

class CityResponse(val id: Long, val name: String)

class WorkingHoursLine(val left: String, val right: String)

class WorkingHoursResponse(val title: String, val items: List<WorkingHoursLine>)

class StoreResponse(
    val id: Long,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val city: CityResponse,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("cover_photo_url") val coverPhotoUrl: String?,
    @SerializedName("working_hours") val workingHours: List<WorkingHoursResponse>,
)

class PickUpPointResponse(
    val id: Long,
    val name: String,
    val address: String,
    val city: CityResponse,
    @SerializedName("store_id") val storeId: Long,
    @SerializedName("store_name") val storeName: String,
)

/**
 * The store calls as the store interactor makes them, in the app's models. The cities are loaded
 * once and kept until a forced load.
 */
class StoreApi(private val service: StoreService) {

    /**
     * Cached city list: it stays null until the first successful load, and an empty list is kept
     * like any other.
     */
    private var cities: List<CityOption>? = null

    /**
     * takeUnless turns the cache into null when force is true, so the elvis calls the service and
     * stores the fresh list. With force false and a cached list, no request is made. If the
     * request throws, the cache is left as it was.
     */
    suspend fun getCities(force: Boolean): List<CityOption> =
        cities.takeUnless { force } ?: service.getCities().items.map { CityOption(it.id, it.name) }.also { cities = it }

    /** The cities with one entry a name. */
    suspend fun getUniqueCities(force: Boolean): List<CityOption> = getCities(force).distinctBy { it.name }

    /**
     * Store-list entries leave the pick-up point fields null and drop the cover photo, which only
     * getStoreById keeps.
     */
    suspend fun getAllStores(): List<StoreItem> = service.getStores().items.map { store ->
        StoreItem(
            id = store.id,
            latitude = store.latitude,
            longitude = store.longitude,
            phoneNumber = store.phoneNumber,
            workingHours = store.workingHours.toModel(),
            name = store.name,
            cityName = store.city.name,
            cityId = store.city.id,
            address = store.address,
            pickUpPointId = null,
            pickUpPointName = null,
        )
    }

    suspend fun getStoreById(storeId: Long?): StoreDetails = service.getStore(storeId).let { store ->
        StoreDetails(
            id = store.id,
            name = store.name,
            address = store.address,
            cityName = store.city.name,
            phoneNumber = store.phoneNumber,
            latitude = store.latitude,
            longitude = store.longitude,
            coverPhotoUrl = store.coverPhotoUrl,
            workingHours = store.workingHours.toModel(),
        )
    }

    suspend fun fetchStoreById(storeId: Long): StoreDetails = getStoreById(storeId)

    suspend fun getPickUpPoints(): List<PickUpPointData> = service.getPickUpPoints().items.map {
        PickUpPointData(it.id, it.name, it.address, it.city.id, it.storeId, it.storeName)
    }

    /**
     * Joins each line's two halves with one space, so a left of Mon and a right of 9-18 become Mon
     * 9-18, grouped under the group's title.
     */
    private fun List<WorkingHoursResponse>.toModel() = map { group ->
        StoreWorkingHours(group.title, group.items.map { "${it.left} ${it.right}" })
    }
}
