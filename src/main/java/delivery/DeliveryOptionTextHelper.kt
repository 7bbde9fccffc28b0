package delivery

import android.app.Application
import com.raldarel.android.senukai.R
import javax.inject.Inject

/** The texts of the cart's delivery options. */
class DeliveryOptionTextHelper @Inject constructor(private val application: Application) {

    fun storePickUpTitle(): String = application.getString(R.string.cart_store_pick_up)

    /** The store and its city, or a request to choose one. */
    fun storeText(storeName: String?, city: String?): String =
        if (storeName == null) application.getString(R.string.cart_store_not_chosen)
        else listOfNotNull(storeName, city).joinToString(", ")
}
