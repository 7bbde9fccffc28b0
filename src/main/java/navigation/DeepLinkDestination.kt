/*
 * Names each target a deep link can open, to be wrapped in a DestinationEvent that AppNavigator's
 * dispatcher carries to the main screen. Singleton objects mark screens that need no input, and
 * data classes carry the input their screen needs.
 */
package navigation

import android.net.Uri
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.navigation.ProductSource

/**
 * Where a deep link leads, as MainActivity's matcher picks it.
 */
sealed class DeepLinkDestination {
    object Account : DeepLinkDestination()
    object Login : DeepLinkDestination()
    object Orders : DeepLinkDestination()
    object Cart : DeepLinkDestination()
    object Loyalty : DeepLinkDestination()
    object Home : DeepLinkDestination()
    object MemberCard : DeepLinkDestination()
    object MembershipSignUp : DeepLinkDestination()
    object Comparison : DeepLinkDestination()
    /**
     * The slug is nullable, so a content link without one still maps here.
     */
    data class Content(val slug: String?) : DeepLinkDestination()
    data class ProductList(val slug: String, val parameterNames: Set<String>) : DeepLinkDestination()
    data class ResetPassword(val token: String) : DeepLinkDestination()
    data class Product(val id: Long, val source: ProductSource) : DeepLinkDestination()
    data class Category(val id: Long, val filters: List<FilterParameter>) : DeepLinkDestination()
    data class Web(val uri: Uri) : DeepLinkDestination()
}
