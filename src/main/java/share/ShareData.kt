package share

/** A product to share: its name and its page's link. */
data class ShareData(val title: String, val url: String)
