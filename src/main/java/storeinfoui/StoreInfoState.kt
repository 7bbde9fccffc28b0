package storeinfoui

/** One store as the store info sheet's view model holds it; active when it is the user's store. */
data class StoreInfoState(
    val title: String,
    val address: String,
    val phoneNumber: String,
    val storeLocation: StoreLocation,
    val isActive: Boolean,
    val workingHours: List<WorkingHoursUi>,
) {
    data class StoreLocation(val latitude: Double, val longitude: Double)
}

/** A working-hours group: its title and its lines. */
data class WorkingHoursUi(val title: String, val hours: List<WorkingHoursLineUi>)

data class WorkingHoursLineUi(val hours: String)
