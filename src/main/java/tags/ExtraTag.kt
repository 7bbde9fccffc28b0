package tags

/** A product's extra tag as the shop names it, with its value (and for some a period or subtitle). */
sealed class ExtraTag {
    data class M9FreeLeasing(val value: String?) : ExtraTag()
    data class M12FreeLeasing(val value: String?) : ExtraTag()
    data class M24FreeLeasing(val value: String?) : ExtraTag()
    data class Smart10Leasing(val value: String?) : ExtraTag()
    data class Free12Leasing(val value: String?) : ExtraTag()
    data class Free24Leasing(val value: String?) : ExtraTag()
    data class Free24CommissionFreeLeasing(val value: String?) : ExtraTag()
    data class Top(val value: String?) : ExtraTag()
    data class New(val value: String?) : ExtraTag()
    data class OnlyInternet(val value: String?) : ExtraTag()
    data class EPrice(val value: String?) : ExtraTag()
    data class ConditionalDiscount(val value: String?) : ExtraTag()
    data class Season(val period: String?, val value: String?, val subtitle: String?) : ExtraTag()
    data class Coupon(val value: String?, val subtitle: String?) : ExtraTag()
    data class PeriodTag(val period: String?, val value: String?) : ExtraTag()
}

/** A delivery benefit a product's extras give. */
sealed class DeliveryBenefit {
    object FreeShipping : DeliveryBenefit()
    object FreeToParcelTerminal : DeliveryBenefit()
}
