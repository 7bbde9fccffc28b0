package stores

/** A pick-up point in one of the shop's stores: [code] is its address, [cityName] the city it is in. */
data class StoreModel(
    val id: Long,
    val storeId: Long,
    val name: String,
    val code: String,
    val cityName: String,
)
