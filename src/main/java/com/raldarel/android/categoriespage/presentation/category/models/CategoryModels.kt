package com.raldarel.android.categoriespage.presentation.category.models

import models.MainCategoryModel

/** The catalog tab's two columns: the main categories, and the chosen one's sub-categories. */
data class ParentCategoriesUiState(
    val categories: List<MainCategoryModel> = emptyList(),
    val subCategories: List<SubCategoryModel> = emptyList(),
)

sealed interface SubCategoryModel

/** A sub-category without its own: a tap opens its products ([navId]). */
data class SubCategoryItemModel(val id: Long, val navId: Long, val imageUrl: String, val name: String) : SubCategoryModel

/** A sub-category with its own, which open below it while [isOpen]. */
data class OpeningSubCategoryItemModel(
    val id: Long,
    val navId: Long,
    val imageUrl: String,
    val name: String,
    val isOpen: Boolean,
    val subCategories: List<SubCategoryItemModel>,
) : SubCategoryModel
