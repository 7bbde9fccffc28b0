/*
 * Retrofit interface for the front page: a fixed endpoint returns the page's blocks, and a second
 * call fetches a list block's products from a full URL given at call time. Both wrap their list in
 * ItemsResponse.
 */
package com.raldarel.android.frontpage.data.api

import com.raldarel.android.frontpage.data.models.FrontPageItemResponse
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Url

/** The front page's endpoints. */
interface FrontPageApi {

    /**
     * Relative path, resolved against the Retrofit instance's base URL.
     */
    @GET("v2/front_page.json")
    suspend fun getFrontPage(): ItemsResponse<FrontPageItemResponse>

    /** A list block's products, at the URL the block names. */
    @GET
    suspend fun getListBlockProducts(@Url url: String): ItemsResponse<ListBlockProductResponse>

    data class ItemsResponse<T>(val items: List<T>?)

    /**
     * Gson maps default_variant and regular_price by SerializedName; other keys match the property
     * names.
     */
    data class ListBlockProductResponse(
        val id: Long,
        val name: String?,
        val liked: Boolean?,
        @SerializedName("default_variant") val defaultVariant: Variant?,
    ) {
        data class Variant(
            val id: Long,
            val price: BigDecimal?,
            @SerializedName("regular_price") val regularPrice: BigDecimal?,
            val photos: List<Photo>?,
        )

        data class Photo(val url: String?)
    }
}
