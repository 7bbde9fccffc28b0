package model

/** One publication as its row shows it. */
data class PublicationUiModel(
    val id: String,
    val date: String?,
    val name: String?,
    val url: String?,
)
