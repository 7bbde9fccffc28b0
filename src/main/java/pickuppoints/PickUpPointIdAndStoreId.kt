package pickuppoints

/** A pick-up point and the store it belongs to. */
data class PickUpPointIdAndStoreId(val pickUpPointId: Long, val storeId: Long)
