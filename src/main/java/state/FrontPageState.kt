package state

import com.raldarel.android.frontpage.ui.FrontPageEvent
import events.ConsumableEvent
import frontpageitems.ListItem

/** The home screen's data and loading flags, folded from its actions; event is the latest one-shot. */
data class FrontPageState(
    val data: List<ListItem> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val event: ConsumableEvent<FrontPageEvent>? = null,
)
