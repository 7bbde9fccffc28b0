package models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The catalog tab's columns; the main-categories list reads its [categories]. */
typealias MainCategoriesUiState = com.raldarel.android.categoriespage.presentation.category.models.ParentCategoriesUiState

sealed interface MainCategoryModel

/** A main category; the chosen one shows a dot. */
data class MainCategoryItemModel(val id: Long, val title: String, val image: String?, val highlightDot: Boolean) : MainCategoryModel

/** The promotions' entry above the main categories. */
data class PromoCategoryTitleItemModel(@DrawableRes val logo: Int, @StringRes val title: Int) : MainCategoryModel
