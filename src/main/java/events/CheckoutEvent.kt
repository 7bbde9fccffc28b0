package events

import com.raldarel.android.core.domain.models.checkout.CheckoutItem

/** A new checkout for the screens that share it; [type] tells what changed it (1: the shop's answer). */
data class CheckoutEvent(val type: Int, val item: CheckoutItem)
