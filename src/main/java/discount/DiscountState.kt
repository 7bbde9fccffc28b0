package discount

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** How the discount code's strip looks: the code (copied on a tap), what it gives, its colours and icon. */
data class DiscountState(
    val codeText: String,
    val valueText: String,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val textColorRes: Int,
    @DrawableRes val iconRes: Int,
)
