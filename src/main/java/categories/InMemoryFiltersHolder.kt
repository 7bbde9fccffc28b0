package categories

import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The promotions' category filters, shared by the promotions list and its filter screen (none until loaded). */
@Singleton
class InMemoryFiltersHolder @Inject constructor() {
    private val state = MutableStateFlow<List<PromotionFiltersItem>>(emptyList())

    val filters: StateFlow<List<PromotionFiltersItem>> get() = state

    var currentFilters: List<PromotionFiltersItem>
        get() = state.value
        set(value) {
            state.value = value
        }
}
