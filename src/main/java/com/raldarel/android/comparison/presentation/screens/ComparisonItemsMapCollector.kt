/*
 * Turns each emitted list of cart item variants into the comparison screen's row list and forwards
 * it downstream. The list starts with one header group built from the products made by the view
 * model's mapper. One attribute group follows for each attribute name, in the order names are
 * first met across the variants. An attribute's cells are all marked same when their texts agree
 * and all marked differing otherwise.
 */
package com.raldarel.android.comparison.presentation.screens

import productdata.CartItemVariant
import com.raldarel.android.core.ui.model.product.CategoryProductType
import items.AttributeGroup
import items.ComparisonCell
import items.ComparisonCellDiffers
import items.ComparisonCellSame
import items.ComparisonHeaderGroup
import items.ComparisonProductHeader
import kotlinx.coroutines.flow.FlowCollector
import mapper.ComparisonItemsMapper

internal class ComparisonItemsMapCollector<T>(
    private val downstream: FlowCollector<Any>,
    private val viewModel: ComparisonViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val variants = value as List<CartItemVariant>
        val mapper = viewModel.itemsMapper
        val list = buildList {

            val products =
                mapper.productMapper.toProducts(
                    variants = variants,
                    type = CategoryProductType.COMPARISON_SCREEN
                )

            add(
                ComparisonHeaderGroup(
                    id = 1,
                    products = products.map { ComparisonProductHeader(product = it) }
                )
            )

            // Attribute name -> one cell per compared variant
            buildMap<String, List<ComparisonCell>> {
                // The variant's position is the column index its values fill in every attribute
                // row.
                variants.forEachIndexed { index, variant ->
                    val attributePairs = variant.attributeGroups
                        ?.flatMap {
                            // Only the first value of each attribute is used; an attribute with no
                            // values gives an empty text, and a variant with null attribute groups
                            // adds nothing.
                            it.attributes.map { attribute ->
                                attribute.name to (
                                    attribute.values.firstOrNull()?.value
                                        ?: ""
                                    )
                            }
                        }
                        .orEmpty()

                    attributePairs.forEach { (name, value) ->
                        if (index == 0) {
                            // For the first variant a fresh row is always built, so a name
                            // repeated within that variant keeps only its last value.
                            put(
                                name,
                                ComparisonItemsMapper.valueColumns(
                                    count = variants.size,
                                    text = value,
                                    index = index
                                )
                            )
                        } else {
                            // An empty result means no earlier variant had this attribute, so the
                            // row is started from this column.
                            val currentValue = get(name).orEmpty()
                            put(
                                name,
                                if (currentValue.isEmpty()) {
                                    ComparisonItemsMapper.valueColumns(
                                        count = variants.size,
                                        text = value,
                                        index = index
                                    )
                                } else {
                                    // Otherwise only this variant's column is replaced and the
                                    // other cells keep their text; marking them same here is
                                    // provisional, since sameness is decided below.
                                    currentValue.mapIndexed { i, cell ->
                                        ComparisonCellSame(
                                            index = i,
                                            text = if (i == index) value else cell.text
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }.let { comparisonMap ->
                addAll(
                    comparisonMap.map { (title, values) ->
                        AttributeGroup(
                            title = title,
                            cells = values.map { it.text }.distinct().let { distinct ->
                                if (distinct.size == 1) {
                                    // For example, texts Red and Red give one distinct value, so
                                    // every cell is same, while Red and Blue give two and every
                                    // cell differs.
                                    values.map {
                                        ComparisonCellSame(
                                            index = it.index,
                                            text = it.text
                                        )
                                    }
                                } else {
                                    values.map {
                                        ComparisonCellDiffers(
                                            index = it.index,
                                            text = it.text
                                        )
                                    }
                                }
                            }
                        )
                    }
                )
            }
        }
        downstream.emit(list)
    }
}
