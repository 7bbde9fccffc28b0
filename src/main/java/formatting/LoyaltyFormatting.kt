package formatting

import android.content.Context
import com.raldarel.android.senukai.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val groupedSymbols = DecimalFormatSymbols(Locale.ROOT).apply { groupingSeparator = ' '; decimalSeparator = '.' }

/** A money or rate amount as the loyalty screens write it: two decimals, up to four for a point's rate, a dot, no grouping ("12.35", "0.0125"). */
fun BigDecimal.balanceFormat(): String = DecimalFormat("0.00##", groupedSymbols).format(setScale(4, RoundingMode.HALF_UP))

/** A whole number with thousands apart ("1 235"). */
fun BigDecimal.addThousandSeparator(): String = DecimalFormat("#,##0", groupedSymbols).format(setScale(0, RoundingMode.DOWN))

/** Euros as the app shows a price ("12.35 €"). */
fun BigDecimal.euToLocalCurrencyString(context: Context): String =
    context.getString(R.string.price_euro_text_from_text, formatPrice())
