package gr

/** What the share sheet sends: the product's name and its page's link. */
data class ShareRequest(val title: String, val url: String)
