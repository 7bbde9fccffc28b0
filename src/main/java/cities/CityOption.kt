package cities

/** A city the shop has stores or delivers in. */
data class CityOption(val id: Long, val name: String)
