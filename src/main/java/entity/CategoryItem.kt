package entity

/** A category of the catalogue as the catalog tab shows it, with its sub-categories. */
data class CategoryItem(
    val id: Long,
    val name: String,
    val code: String?,
    val image: String?,
    val children: List<CategoryItem>,
)
