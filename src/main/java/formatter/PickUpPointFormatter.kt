package formatter

import checkoutmodels.CheckoutPickupPointItem

/** The texts of a pick-up point's info sheet. */
object PickUpPointFormatter {

    /** The delivery method's title ([options], the checkout's chosen one first), or the point's name without one. */
    fun formatTitle(point: CheckoutPickupPointItem, options: List<String>): String = options.firstOrNull() ?: point.name

    /** The opening hours, a line each. */
    fun formatHours(days: List<String>): String = days.joinToString("\n")
}
