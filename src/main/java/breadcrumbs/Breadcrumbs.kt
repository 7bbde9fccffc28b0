package breadcrumbs

/** The breadcrumbs above the product: home, its categories from the top, the product. */
object HomeBreadcrumb

data class CategoryBreadcrumb(val name: String, val id: Long, val isCurrent: Boolean)

data class ProductBreadcrumb(val name: String)
