package model

/** How many reviews gave [stars] stars, and their share in percent. */
data class Rating(val stars: Int, val count: Int, val percent: Int)
