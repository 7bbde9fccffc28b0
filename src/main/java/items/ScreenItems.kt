package items

/** A heading among a screen's rows (the delivery summary's, the placed order's). */
data class HeaderItem(val title: String)

/** A closing line among a screen's rows. */
data class FooterItem(val text: String)
