package navigation

import android.os.Bundle
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.promo.PromoDisclaimerItemModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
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

    companion object {
        private val bus = MutableSharedFlow<ConsumableEvent<AccountSettingsEvent>>(extraBufferCapacity = 8)

        val events = bus.asSharedFlow()

        fun send(event: AccountSettingsEvent) {
            bus.tryEmit(ConsumableEvent(event))
        }
    }
}
