package listitems

/** A row of the pick-up point list: a city's header or one of its pick-up points. */
sealed interface PickUpPointListItem

data class Header(val title: String) : PickUpPointListItem

data class PickUpPoint(
    val id: Long,
    val storeId: Long,
    val name: String,
    val address: String,
    val city: String,
    val isSelected: Boolean,
) : PickUpPointListItem
