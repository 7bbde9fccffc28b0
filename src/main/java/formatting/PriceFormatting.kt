package formatting

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val symbols = DecimalFormatSymbols(Locale.ROOT)

/** A price with exactly two decimals: 7.8 gives "7.80". */
fun BigDecimal.formatPrice(): String = DecimalFormat("0.00", symbols).format(setScale(2, RoundingMode.HALF_UP))

/** A number with at most two decimals and no trailing zeros: 7.80 gives "7.8". */
fun BigDecimal.formatDecimal(): String = DecimalFormat("0.##", symbols).format(setScale(2, RoundingMode.HALF_UP))
