package stores

/** A pick-up point in one of the shop's stores. */
data class PickUpPointData(
    val id: Long,
    val name: String,
    val address: String,
    val cityId: Long,
    val storeId: Long,
    val storeName: String,
)
