package inforows

import infovalues.ProductName
import infovalues.ProductValue

/** A row of the product info sheet, before it becomes the list's item. */
data class ProductInfoRow(val content: Any)

data class ProductInfoSectionTitle(val text: String)

data class ProductInfoGroupContent(val name: ProductName, val values: List<ProductValue>)
