package storelist

/** A city's stores on the profile's store list, in the list's order. */
data class CityStores(
    val id: Long,
    val cityName: String,
    val storeOptions: List<StoreOption>,
) {
    /** A store's row: [selected] when it is the user's store. */
    data class StoreOption(
        val id: Long,
        val name: String,
        val address: String,
        val selected: Boolean,
    )
}

/** The city's header above its stores. */
data class CityHeader(val name: String, val id: Long)
