package formatting

import java.math.BigDecimal

object PriceFormatter {

    /** A price with exactly two decimals, as formatPrice gives it. */
    fun format(price: BigDecimal): String = price.formatPrice()
}
