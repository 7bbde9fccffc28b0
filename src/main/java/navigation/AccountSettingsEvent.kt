package navigation

import android.os.Bundle
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.promo.PromoDisclaimerItemModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistEditBottomSheetArguments
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistProductEditBottomSheetArguments
import com.raldarel.android.core.views.wishlist.WishlistProductNavData
import events.ConsumableEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide navigation that a screen asks of the main screen, which owns the bottom tabs and the
 * global destinations. Screens send through [send]; the main screen collects [events].
 */
sealed class AccountSettingsEvent {
    data object NavigateToComparison : AccountSettingsEvent()

    data class Error(val title: String?, val text: String?) : AccountSettingsEvent()

    data object OpenCart : AccountSettingsEvent()

    /** Opens a bottom tab by its page number. */
    data class OpenPage(val page: Int, val popToRoot: Boolean) : AccountSettingsEvent()

    data object Login : AccountSettingsEvent()

    /** The auth screen on its sign-up page. */
    data class Navigate(val page: Int, val popToRoot: Boolean) : AccountSettingsEvent()

    /** The auth screen on its log-in page. */
    data class Show(val page: Int, val popToRoot: Boolean) : AccountSettingsEvent()

    data object OpenNotifications : AccountSettingsEvent()

    data object OpenSettings : AccountSettingsEvent()

    data class OpenSearch(val query: String?) : AccountSettingsEvent()

    data class OpenBrand(val brand: String, val code: String) : AccountSettingsEvent()

    /** A product list, chosen by category id, slug, code, name or filters. */
    data class Products(
        val id: Long? = null,
        val slug: String? = null,
        val code: String? = null,
        val name: String? = null,
        val brand: String? = null,
        val categories: List<FilterParameter>? = null,
        val sources: ProductSource,
    ) : AccountSettingsEvent()

    /** The publications list of a front page block, by its identifier. */
    data class OpenPublications(val identifier: String) : AccountSettingsEvent()

    data class ProductDetail(val productId: Long, val variantId: Long, val sources: ProductSource) : AccountSettingsEvent()

    // categories
    data class ProductDetails(
        val productId: Long,
        val variantId: Long = 0L,
        val productSource: ProductSource,
        val categoryId: Long? = null,
        val promoDisclaimer: PromoDisclaimerItemModel? = null,
    ) : AccountSettingsEvent()

    /** The description sheet with the bundle's "description" (a DescriptionItem). */
    data class Description(val arguments: Bundle) : AccountSettingsEvent()

    /** A product's page, opened from a promotion's list. */
    data class Promotion(val promoId: Long, val productId: Long, val source: ProductSource) : AccountSettingsEvent()

    /** The catalog tab's messages and links (its view model raises none of them yet). */
    data class ShowErrorMessage(val message: String?) : AccountSettingsEvent()

    data class OpenCategory(val count: Int, val link: String) : AccountSettingsEvent()

    data object ShowNoMessage : AccountSettingsEvent()

    data object ShowServerError : AccountSettingsEvent()

    /**
     * The search screen with [searchQuery] (none: an empty field); with a [productSource] (search),
     * the products found for [searchQuery], narrowed by [filterParameters].
     */
    data class Search(
        val searchQuery: String?,
        val filterParameters: List<FilterParameter>? = null,
        val productSource: ProductSource? = null,
    ) : AccountSettingsEvent()

    data object BarcodeScanner : AccountSettingsEvent()

    /** The scanner's code is no product of the shop: the not-found screen in the scanner's place. */
    data object OpenProductsListScreen : AccountSettingsEvent()

    /** The product list of the category [categoryId], or of the promotion [promoId]. */
    data class CategoryProducts(val promoId: Long?, val categoryId: Long, val productSource: ProductSource) : AccountSettingsEvent()

    /** A promotion's child promotions. */
    data class PromoSubCategories(val promo: com.raldarel.android.core.domain.models.promo.BasePromoItemModel) : AccountSettingsEvent()

    /** The promotions, narrowed by categories. */
    data object PromoCategories : AccountSettingsEvent()

    /** Back from the screen on top. */
    data object Back : AccountSettingsEvent()

    // The payment summary's account update and message, and its close
    data class Update(val name: String, val value: String?) : AccountSettingsEvent()

    data class Message(val message: String?) : AccountSettingsEvent()

    data object Dismiss : AccountSettingsEvent()

    /** The placed order's "rate the app" (the store's review flow is Play's own). */
    data object Review : AccountSettingsEvent()

    /** The order [orderId] placed (and paid, when paid online): its summary instead of the checkout's screens. */
    data class OrderSuccess(val orderId: Long, val source: com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource) : AccountSettingsEvent()

    // wishlist
    /** One of the user's wishlists, its products. */
    data class OpenWishlist(val wishlistName: String, val wishlistId: Long) : AccountSettingsEvent()

    /** A wishlist's sheet: rename, share, delete. */
    data class EditWishlist(val arguments: WishlistEditBottomSheetArguments) : AccountSettingsEvent()

    /** A wishlist product's sheet: to the cart, share, remove. */
    data class EditWishlistProduct(val args: WishlistProductEditBottomSheetArguments) : AccountSettingsEvent()

    /** The wishlists sheet of a product: the lists it is kept in. */
    data class ChooseWishlists(val product: WishlistProductNavData) : AccountSettingsEvent()

    // profile
    data class OpenProfile(val value: Long) : AccountSettingsEvent()

    data class ShowSnackbar(val type: Int, val cancelable: Boolean) : AccountSettingsEvent()

    data class ShowToast(val type: Int, val cancelable: Boolean) : AccountSettingsEvent()

    data object OpenOrders : AccountSettingsEvent()

    data object OpenOrderHistory : AccountSettingsEvent()

    data object Logout : AccountSettingsEvent()

    data object OpenLogs : AccountSettingsEvent()

    /** The shop's help page, from the profile's menu. */
    data class Help(val id: Long, val title: String) : AccountSettingsEvent()

    data object OpenPersonalInfoEvent : AccountSettingsEvent()

    data object OpenPasswordChangeEvent : AccountSettingsEvent()

    data object OpenDeliveryAddressesEvent : AccountSettingsEvent()

    data object OpenDeleteAccountEvent : AccountSettingsEvent()

    /** The new password, once the current one is confirmed. */
    data object ConfirmPassword : AccountSettingsEvent()

    /** A link of the information page, in the web view under its title. */
    data class ItemClicked(val url: String, val screenName: String) : AccountSettingsEvent()

    /** A magazine of the profile's publications: opens in the web view. */
    data class PublicationClicked(val url: String, val title: String) : AccountSettingsEvent()

    /** An order's page, from the orders list. */
    data class Open(val orderId: Long) : AccountSettingsEvent()

    // The profile's shipping addresses and stores
    /** The contact form of a shipping address: a new one, or the one [params] names. */
    data class EditAddress(val params: com.raldarel.android.core.ui.address.model.ContactDetailsParams) : AccountSettingsEvent()

    /** The sheet that deletes a shipping address once the user confirms. */
    data class DeleteAddress(
        val data: com.raldarel.android.profile.presentation.shippingaddresses.ShippingAddressDeleteNavData,
    ) : AccountSettingsEvent()

    /** A store's info sheet, from the profile's stores, where it can be made the user's store. */
    data class OpenStoreInfo(val store: com.raldarel.android.core.domain.models.store.StoreItem) : AccountSettingsEvent()

    // The checkout's shipping address sheet
    /** The shipping address sheet's contact form for [message]: a new address, or the one it names. */
    data class ShowMessage(val message: com.raldarel.android.core.ui.address.model.ContactDetailsParams) : AccountSettingsEvent()

    companion object {
        private val bus = MutableSharedFlow<ConsumableEvent<AccountSettingsEvent>>(extraBufferCapacity = 8)

        val events = bus.asSharedFlow()

        fun send(event: AccountSettingsEvent) {
            bus.tryEmit(ConsumableEvent(event))
        }

        fun trySend(event: AccountSettingsEvent) = send(event)

        fun post(event: AccountSettingsEvent) = send(event)
    }
}
