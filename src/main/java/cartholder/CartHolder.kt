package cartholder

import cart.CartResponse
import com.raldarel.android.core.data.network.model.cart.CartState
import com.raldarel.android.core.domain.interactors.CartStore
import java.math.BigDecimal
import javax.inject.Inject

/** The cart as last loaded, for those that only read it: an empty one before the first load. */
class CartHolder @Inject constructor(private val cartStore: CartStore) {
    val value: CartResponse
        get() = cartStore.state.value
            ?: CartResponse(0, emptyList(), 0, BigDecimal.ZERO, BigDecimal.ZERO, CartState.INITIAL, emptyList(), BigDecimal.ZERO, null)
}
