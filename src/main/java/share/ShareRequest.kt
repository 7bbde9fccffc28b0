package share

/** What a share sends: a title and the text (a link). */
data class ShareRequest(val title: String, val text: String)
