package infoitems

import infovalues.ProductName
import infovalues.ProductValue

/** The product info sheet's list items and tabs. */
data class ProductInfoTitleItem(val text: String)

data class ProductInfoSectionItem(val text: String)

data class ProductInfoGroupItem(val name: ProductName, val values: List<ProductValue>)

/** The tab of the info group [index]. */
data class ProductInfoTabItem(val title: String, val index: Int, val selected: Boolean)
