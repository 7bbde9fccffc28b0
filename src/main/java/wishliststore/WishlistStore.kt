package wishliststore

import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.wishlist.data.WishlistRemoteDataSource
import ids.WishlistItemId
import javax.inject.Inject
import javax.inject.Singleton
import coredomain.ResultChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import responses.WishlistResponse

/** The signed-in user's wishlists as the shop last answered them; a guest has none. */
@Singleton
class WishlistStore @Inject constructor(
    private val userSession: UserSession,
    private val remote: WishlistRemoteDataSource,
    private val resultChannel: ResultChannel,
) {
    private val lists = MutableStateFlow<List<WishlistResponse>?>(null)

    val wishlists: StateFlow<List<WishlistResponse>?> = lists.asStateFlow()

    fun current(): List<WishlistResponse> = lists.value.orEmpty()

    /** The user's lists, loaded on first use. */
    suspend fun getItems(): List<WishlistItemId> {
        if (!userSession.awaitSession().isAuthenticated()) {
            lists.value = null
            return emptyList()
        }
        return (lists.value ?: refresh()).map { WishlistItemId(it.id) }
    }

    /** Loads the lists again and tells the ones waiting for it. */
    suspend fun refresh(): List<WishlistResponse> = remote.getWishlists().also {
        lists.value = it
        resultChannel.send()
    }
}
