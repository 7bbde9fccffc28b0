package informationitems

/** A link of the profile's information page. */
data class InformationItem(val text: String, val url: String, val itemsCount: Int)
