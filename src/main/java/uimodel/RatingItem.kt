package uimodel

/** One star row of the reviews' summary. */
data class RatingItem(val stars: Int, val count: Int, val percent: Int)
