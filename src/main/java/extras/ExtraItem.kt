package extras

import com.google.gson.annotations.SerializedName

/** One of a product's extras as the shop API answers it. */
data class ExtraItem(
    @SerializedName("tag_name") val tagName: String,
    val value: String?,
    val subtitle: String?,
    val period: String?,
)
