package attribute

/** The value picked for one of the product's attributes, which selects its variant. */
data class SelectedAttribute(val attributeId: Long, val valueId: Long)
