package com.raldarel.android.categoriespage.presentation.category

import com.raldarel.android.categoriespage.presentation.category.models.ParentCategoriesUiState as CategoryColumns

object CategoriesContract {
    /** What the catalog tab shows: its two columns, and a progress indicator while [remainingCategories] load. */
    interface CategoriesUiState {
        val mainCategories: CategoryColumns
        val remainingCategories: Boolean
    }
}

/** The catalog tab's state: nothing yet while the first load runs, then the loaded columns. */
sealed class ParentCategoriesUiState : CategoriesContract.CategoriesUiState {

    data class Initial(val selectedIndex: Int) : ParentCategoriesUiState() {
        override val mainCategories: CategoryColumns get() = CategoryColumns()
        override val remainingCategories: Boolean get() = true
    }

    data class Content(
        override val mainCategories: CategoryColumns,
        override val remainingCategories: Boolean,
    ) : ParentCategoriesUiState()
}

/** The catalog tab's one-shot events, handled by its fragment. */
sealed class ApiService {
    data class ErrorMessage(val message: String?) : ApiService()

    data class ComparisonAttributeGroupViewHolder(val count: Int, val link: String) : ApiService()

    /** The categories failed to load: shown with a retry that reloads them. */
    data class LoadingState(val error: Throwable) : ApiService()

    data object NoMessage : ApiService()

    /** Voice search was asked for. */
    data object GoogleMessage : ApiService()

    data object ServerErrorMessage : ApiService()
}
