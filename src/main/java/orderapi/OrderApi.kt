package orderapi

import com.google.gson.annotations.SerializedName
import com.raldarel.android.checkout.common.data.PaymentMethodResponse
import okhttp3.ResponseBody
import orderrequest.OrderPaymentRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The signed-in user's orders in the shop API: a page of the list, one order with its details, and an unpaid one's payment. */
interface OrderApi {
    @GET("v2/orders.json")
    suspend fun getOrders(@Query("page") page: Int, @Query("per_page") perPage: Int): OrdersPage

    @GET("v2/orders/{id}.json")
    suspend fun getOrderById(@Path("id") id: Long): OrderResponse

    /** The placed order [id] as the checkout's last screen reads it. */
    @GET("v2/checkout/orders/{id}.json")
    suspend fun getOrderFees(@Path("id") id: Long): com.raldarel.android.checkout.success.OrderFees

    /** The payment methods the unpaid order [id] may be paid by. */
    @GET("v2/orders/{id}/payment_methods.json")
    suspend fun getOrderPaymentMethodsById(@Path("id") id: Long): List<PaymentMethodResponse>

    /** The unpaid order [id]'s payment: its method and the bank's page. */
    @GET("v2/orders/{id}/payment.json")
    suspend fun getCheckoutOrderById(@Path("id") id: Long): OrderPaymentResponse

    /** Another payment method for the unpaid order [id]. */
    @PATCH("v2/orders/{id}/payment.json")
    suspend fun updateOrderPaymentMethod(@Path("id") id: Long, @Body request: OrderPaymentRequest): OrderPaymentResponse

    /** A file of the shop, such as an order's invoice. */
    @GET
    suspend fun download(@Url url: String): ResponseBody
}

data class OrdersPage(val orders: List<OrderResponse>, val page: Int, val pages: Int)

data class OrderResponse(
    val id: Long,
    val number: String,
    /** An OrderState name. */
    val state: String,
    @SerializedName("state_name") val stateName: String,
    @SerializedName("state_description") val stateDescription: String?,
    val total: Double,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("awaiting_payment") val awaitingPayment: Boolean = false,
    val items: List<OrderItemResponse>,
    @SerializedName("shipping_method") val shippingMethod: String? = null,
    /** The shop's states in their order, each with the date it was reached ("" while it is not). */
    val tracking: List<TrackingStateResponse>? = null,
    val invoices: List<InvoiceResponse>? = null,
)

/** An unpaid order's payment; [contentUrl] is the bank's page while it is paid online. */
data class OrderPaymentResponse(
    val id: Long,
    val number: String,
    @SerializedName("payment_method") val paymentMethod: PaymentMethodResponse?,
    @SerializedName("payment_url") val contentUrl: String?,
) {
    /** The order's method with the option (bank, leasing term) chosen of it. */
    val item get() = paymentMethod?.toOrderItem()
}

data class TrackingStateResponse(val state: String, val date: String)

data class InvoiceResponse(val title: String, val url: String)

data class OrderItemResponse(
    @SerializedName("product_id") val productId: Long,
    val name: String,
    val quantity: Int,
    val price: Double,
    @SerializedName("image_url") val imageUrl: String?,
)
