package history

/** The search history's header (its clear button); [id] tells one list's header from another's. */
data class HeaderItem(val id: Long)

/** A saved query of the search history. */
data class HistoryItem(val value: String, val id: Long)
