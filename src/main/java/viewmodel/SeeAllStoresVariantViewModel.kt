package viewmodel

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.product.ui.store.allstore.SeeAllStoresStoreFlow
import com.raldarel.android.product.ui.store.model.navigation.StoreInfoDescriptionData
import com.raldarel.android.core.domain.models.store.StoreItem
import javax.inject.Inject
import coredomain.StoreRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The all-stores sheet: a tapped store is looked up in the shop's stores and its info sheet opens. */
class SeeAllStoresVariantViewModel @Inject constructor(
    private val repository: StoreRepository,
) : BaseViewModel() {

    val navigation = Navigation()

    fun onStoreClicked(store: StoreInfoDescriptionData) {
        viewModelScope.launch {
            SeeAllStoresStoreFlow(repository, this@SeeAllStoresVariantViewModel)(store.id).collect(navigation.navigationState::emit)
        }
    }

    class Navigation {
        val navigationState = MutableSharedFlow<StoreItem>(extraBufferCapacity = 1)
    }
}
