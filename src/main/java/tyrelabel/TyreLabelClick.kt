package tyrelabel

/** A tap on the tyre's EU label: the label's picture. */
data class TyreLabelClick(val url: String)
