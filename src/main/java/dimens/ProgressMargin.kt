package dimens

/** The right margin, in pixels, of the checkout progress's last step. */
data class ProgressMargin(val margin: Int)
