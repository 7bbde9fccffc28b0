package responses

import com.google.gson.annotations.SerializedName
import com.raldarel.android.frontpage.data.models.FrontPageItemResponse

/** The greeting of a signed-in user, or the sign-in invitation for a guest. */
data class GreetingCardItem(
    override val type: String,
    @SerializedName("signed_in") val signedIn: Boolean,
    val title: String?,
) : FrontPageItemResponse

/** The user's loyalty card. */
data class LoyaltyCardItem(
    override val type: String,
    @SerializedName("card_number") val cardNumber: String?,
    val balance: String?,
) : FrontPageItemResponse

data class SliderItemsItem(
    override val type: String,
    val items: List<Slide>,
) : FrontPageItemResponse {
    data class Slide(val id: Long, val type: String, val image: String?, val title: String?)
}

/** The shop's top categories. */
data class ProductCatalogItem(
    override val type: String,
    val items: List<Entry>,
) : FrontPageItemResponse {
    data class Entry(val id: Long, val title: String, val image: String?)
}

/** A block of products whose list is fetched from [url]. */
data class ListBlockItem(
    override val type: String,
    val key: String?,
    val title: String?,
    val url: String?,
) : FrontPageItemResponse

data class BrandsItem(
    override val type: String,
    val items: List<Brand>,
) : FrontPageItemResponse {
    data class Brand(val code: String, val title: String, val count: Int)
}

/** A set of publications, found again by its identifier. */
data class MagazinesItem(
    override val type: String,
    val identifier: String,
    val title: String?,
    val items: List<Magazine>,
) : FrontPageItemResponse {
    data class Magazine(val id: String, val name: String?, val date: String?, val url: String?)
}

/** An item of a kind this version does not know; it is left out of the page. */
data class UnknownItem(override val type: String) : FrontPageItemResponse
