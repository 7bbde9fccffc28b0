package category

/** A sub-category in the row above a product list. */
data class CategoryModel(val name: String, val id: Long)
