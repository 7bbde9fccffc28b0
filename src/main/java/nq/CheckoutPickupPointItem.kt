package nq

/** A pickup point that the checkout offers. */
data class CheckoutPickupPointItem(val id: Long, val name: String)
