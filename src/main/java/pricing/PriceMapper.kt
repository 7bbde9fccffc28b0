package pricing

import java.math.BigDecimal
import java.math.RoundingMode

/** An amount of money in euro; [amount] is in cents. */
data class Money(val value: BigDecimal, val currency: String) {
    val amount: Long get() = value.setScale(2, RoundingMode.HALF_UP).movePointRight(2).toLong()

    fun amount(): BigDecimal = value
}

/** Turns the shop's prices into money. */
object PriceMapper {
    fun toMoney(price: BigDecimal?): Money? = price?.let(::map)

    fun map(price: BigDecimal): Money = Money(price, "EUR")
}
