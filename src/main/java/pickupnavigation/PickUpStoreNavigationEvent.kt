package pickupnavigation

/** Where the pick-up store sheet leads: the city list, or back to the cart with a store. */
sealed class PickUpStoreNavigationEvent {
    data class ChooseCity(val city: String) : PickUpStoreNavigationEvent()
    data class SelectedStore(val storeId: Long) : PickUpStoreNavigationEvent()
}
