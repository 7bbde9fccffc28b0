package interactors

import infoitems.InfoItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import listitems.PickUpPointListItem
import pickuppoints.PickUpPointIdAndStoreId
import stores.StoreModel
import utils.Resource

/**
 * What the onboarding screens load and save: the info pages, and the user's pick-up point (the
 * list to choose it from, searched, with the chosen or nearest one selected).
 */
interface OnboardingInteractor {
    fun infoItems(): Flow<Resource<List<InfoItem>>>

    fun savePickUpPointFlow(pickUpPointId: Long?): Flow<Resource<Unit>>

    fun pickUpPointsFlow(
        searchText: String,
        pickUpPointClicks: MutableSharedFlow<PickUpPointIdAndStoreId>,
        myLocationClicks: MutableSharedFlow<Unit>,
        nearestPickUpPointFlow: Flow<StoreModel?>,
        selectedStoreId: MutableSharedFlow<Long?>,
    ): Flow<Resource<Pair<List<PickUpPointListItem>, Int?>>>
}
