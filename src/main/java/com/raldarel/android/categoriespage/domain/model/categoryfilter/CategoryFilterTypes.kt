/*
 * Pairs each category filter kind with the string value held in type.
 */
package com.raldarel.android.categoriespage.domain.model.categoryfilter

enum class CategoryFilterTypes(
    val type: String,
) {
    SORT("sort"),
    RANGE("range"),
    SLIDER("slider"),
    MULTIPLE_SELECT("multiple_select"),
    /**
     * Shares its type string with MULTIPLE_SELECT, so that string alone cannot tell the two apart.
     */
    MULTIPLE_SELECT_ASC("multiple_select"),
    SINGLE_SELECT("single_select"),
    COLOR_SELECT("color_select"),
    TOGGLE("toggle")
}
