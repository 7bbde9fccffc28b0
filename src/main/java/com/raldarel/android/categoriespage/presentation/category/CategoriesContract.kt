package com.raldarel.android.categoriespage.presentation.category

import com.raldarel.android.core.ui.model.navigation.ProductSource
import events.ConsumableEvent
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

/** The catalog tab's state as its reducer folds it: the shown columns, and the last event for the view model to act on. */
data class AuthConsentViewModel(
    val content: ParentCategoriesUiState.Content,
    val event: ConsumableEvent<ParentCategoriesEvent>? = null,
)

/** One step of the catalog tab's state: the categories loading, failed, loaded (as columns), or an event. */
sealed class CategoriesChange {
    data object Loading : CategoriesChange()

    data class Error(val error: Throwable) : CategoriesChange()

    data class Loaded(val categories: CategoryColumns) : CategoriesChange()

    data class Event(val event: ParentCategoriesEvent) : CategoriesChange()
}

/** What the catalog tab's state asks of its view model: show a failed load, or open a category's products. */
sealed class ParentCategoriesEvent {
    data class LoadingState(val error: Throwable) : ParentCategoriesEvent()

    data class ProductsRequest(val id: Long, val source: ProductSource) : ParentCategoriesEvent()
}
