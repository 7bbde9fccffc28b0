package leasinginfo

/** A leasing explanation page: its [html], else its [url] loaded with the optional header [pair]. */
data class LeasingContent(val html: String, val url: String, val pair: Pair<String, String>?)
