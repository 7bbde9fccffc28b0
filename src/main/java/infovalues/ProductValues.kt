package infovalues

/** An attribute's name in the product info sheet: with an explanation ([ProductNameWithInfo]) or without. */
sealed interface ProductName {
    val name: String
}

data class ProductNameOnly(override val name: String) : ProductName

data class ProductNameWithInfo(override val name: String, val info: String) : ProductName

/** An attribute's value in the product info sheet. */
sealed interface ProductValue {
    val name: String
}

data class ProductValueName(override val name: String) : ProductValue

/** A value the shop's filters know by [id]. */
data class ProductValueWithId(override val name: String, val id: Long) : ProductValue
