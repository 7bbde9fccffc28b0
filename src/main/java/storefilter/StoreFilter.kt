package storefilter

import com.raldarel.android.checkout.delivery.ui.store.CheckoutStoreItem
import utils.StringUtils

/** The store search's narrowing and ordering of the stores. */
object StoreFilter {

    /** The stores whose name or address holds [text], ignoring case and accents. */
    fun filterByText(text: String, stores: List<CheckoutStoreItem>): List<CheckoutStoreItem> {
        return stores.filter { StringUtils.matches(it.line1 + " " + it.line2, text) }
    }

    /** The stores, nearest to the point first, each with its distance in km; unsorted without a point. */
    fun sortByDistance(stores: List<CheckoutStoreItem>, longitude: Double?, latitude: Double?): List<CheckoutStoreItem> {
        if (longitude == null || latitude == null) return stores
        return stores.map { store ->
            if (store.latitude == null || store.longitude == null) store
            else store.copy(distance = kilometres(latitude, longitude, store.latitude, store.longitude))
        }.sortedBy { it.distance ?: Double.MAX_VALUE }
    }

    private fun kilometres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
}
