package rating

/** The reviews header's bar of one star rating: how many, and their share in percent. */
data class RatingProgressInfo(val rating: Int, val count: Int, val progress: Int)
