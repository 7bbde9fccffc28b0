package storestate

import com.raldarel.android.checkout.delivery.ui.store.StoreSearchMessage
import com.raldarel.android.core.utils.Event

/** The store search's steps: the rows, a loading mark each (stores, method, store choice, back) and a one-shot message. */
data class StoreSearchState(
    val stores: List<Any> = emptyList(),
    val isItemsLoading: Boolean = false,
    val isInitLoading: Boolean = false,
    val isStoreLoading: Boolean = false,
    val isBackLoading: Boolean = false,
    val event: Event<StoreSearchMessage>? = null,
)
