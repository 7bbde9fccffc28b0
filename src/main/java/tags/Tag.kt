package tags

/** A product tag as the tag row shows it: its text, and for some an icon or a background. */
sealed class Tag(private val label: String?) {

    fun text(): String? = label

    class New(text: String?) : Tag(text)
    class Online(text: String?) : Tag(text)
    class Top(text: String?) : Tag(text)
    class Coupon(text: String?) : Tag(text)
    class EPrice(text: String?) : Tag(text)
    class Discount(text: String?) : Tag(text)
    class SmartLeasingA(text: String?) : Tag(text)
    class SmartLeasingB(text: String?) : Tag(text)
    class LeasingA12(text: String?) : Tag(text)
    class LeasingB12(text: String?) : Tag(text)
    class LeasingA24(text: String?) : Tag(text)
    class LeasingB24(text: String?) : Tag(text)
    class FreeCommissionLeasing(text: String?) : Tag(text)

    /** A tag with its own icon at [url] on a [color] (hex) background. */
    class Image(text: String?, val url: String, val color: String?) : Tag(text)

    /** A tag whose icon at [url] is tinted in the theme's tag colour. */
    class TintedIcon(text: String?, val url: String) : Tag(text)
}
