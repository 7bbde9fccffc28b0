package pickupstore

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.raldarel.android.checkout.cart.ui.pickup.PickUpStoreListBottomSheet
import com.raldarel.android.checkout.cart.ui.pickup.model.navigation.PickUpStoreInfoHolder
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.store.PickUpStoreInfo
import com.raldarel.android.senukai.R
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import pickupnavigation.PickUpStoreNavigationEvent
import utils.BundleUtils

/** The pick-up store sheet's navigation arguments (Safe Args form, written by hand). */
data class PickUpStoreListBottomSheetArgs(val holder: PickUpStoreInfoHolder) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PickUpStoreListBottomSheetArgs(requireNotNull(BundleUtils.getParcelable(bundle, PickUpStoreInfoHolder::class.java, "holder")))
    }
}

/** To the city list, with the stores and the city shown now. */
data class PickUpStoreInfoDirection(val holder: PickUpStoreInfoHolder) : NavDirections {
    override val actionId: Int get() = R.id.toPickUpStoreCity
    override val arguments: Bundle get() = bundleOf("holder" to holder)
}

/** The city sheet's result: the stores of the city picked are shown. */
internal class PickUpStoreCityResultListener(private val sheet: PickUpStoreListBottomSheet) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        result.getString("selected_store_city")?.let(sheet.viewModel::onCitySelected)
    }
}

/** What the sheet shows: the city on its button and that city's stores. */
data class PickUpStoreUiState(val text: String, val items: List<PickUpStoreInfo>)

/** The pick-up store sheet: the shop's stores of one city; a tap picks the store, the city button the city. */
class PickUpStoreListViewModel @Inject constructor(handle: SavedStateHandle) : BaseViewModel() {

    private val holder = checkNotNull(handle.get<PickUpStoreInfoHolder>("holder"))

    private val city = MutableStateFlow(holder.selectedStoreCity.takeIf(holder.storeInfo::containsKey) ?: holder.storeInfo.keys.firstOrNull().orEmpty())

    val viewData = city.map { PickUpStoreUiState(it, holder.storeInfo[it].orEmpty()) }

    val navigationEvents = MutableSharedFlow<ConsumableEvent<PickUpStoreNavigationEvent>>(replay = 1)

    /** The store the user has now, which its row marks. */
    val selectedStoreName: String get() = holder.selectedStoreName

    fun onCitySelected(selected: String) {
        city.value = selected
    }

    fun onCityClicked() {
        navigationEvents.tryEmit(ConsumableEvent(PickUpStoreNavigationEvent.ChooseCity(city.value)))
    }

    fun onItemClick(store: PickUpStoreInfo) {
        navigationEvents.tryEmit(ConsumableEvent(PickUpStoreNavigationEvent.SelectedStore(store.storeId)))
    }
}
