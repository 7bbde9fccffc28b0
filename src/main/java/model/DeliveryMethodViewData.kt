package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The delivery summary's method card (CheckoutDeliveryMethodView) and, in [model], what the content below it shows. */
data class DeliveryMethodViewData(
    val deliveryInfo: DeliveryInfo,
    @StringRes val descriptionResId: Int,
    val variantLabel: String,
    val iconUrl: String?,
    @DrawableRes val iconResId: Int?,
    val variantDescription: String?,
    val isHighlighted: Boolean,
    val model: BottomContent,
    val isGuestEmailVisible: Boolean,
    val guestEmail: String?,
)

/** The method's own line: its title, icon and a label beside them. */
data class DeliveryInfo(val title: String, val iconUrl: String?, val label: String)

/** The content under the method card (BottomContentView). */
sealed class BottomContent {
    /** Nobody to hand the goods to yet: the contact form. */
    data object Empty : BottomContent()

    /** Who takes the goods at a pick-up point or store: from the user's address [addressId]. */
    data class PersonInfo(val addressId: Long, val firstName: String, val lastName: String, val phone: String) : BottomContent()

    /** A courier's delivery times and the order's optional services, to the user's address [addressId]. */
    data class CourierInfo(val addressId: Long, val courierDeliveryTimes: List<Any?>, val optionalServices: List<Any?>) : BottomContent()
}
