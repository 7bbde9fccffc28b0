package tyres

/** The tyre's product information sheet (a document). */
data class TyreInformation(val url: String)
