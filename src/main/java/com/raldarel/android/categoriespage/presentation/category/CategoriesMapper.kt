/*
 * Turns a categories network result and the current selection into a categories change. Loading
 * and failure pass straight through. A successful list becomes a promotions header followed by one
 * row per parent category, and the children of the selected parent become expandable or plain
 * rows.
 */
package com.raldarel.android.categoriespage.presentation.category

import common.NetworkResult
import entity.CategoryItem
import com.raldarel.android.categoriespage.presentation.category.models.OpeningSubCategoryItemModel as ExpandableRow
import com.raldarel.android.categoriespage.presentation.category.models.ParentCategoriesUiState as CategoryState
import com.raldarel.android.categoriespage.presentation.category.models.SubCategoryItemModel as ChildRow
import com.raldarel.android.senukai.R
import models.MainCategoryItemModel as ParentCategoryRow
import models.PromoCategoryTitleItemModel as HeaderRow

/**
 * Maps the categories result and the current selection to a categories change.
 */
internal class CategoriesMapper(private val viewModel: ParentCategoriesViewModel) {
    suspend fun map(
        state: NetworkResult<List<CategoryItem>>,
        selection: Triple<Long?, Long?, Boolean>,
    ): CategoriesChange {
        // The selection triple holds the parent id, the expanded child id, and a flag that, when
        // true, keeps that child collapsed with no sub-rows.
        val selectedId = selection.first
        val selectedChildId = selection.second
        val showOverlay = selection.third
        return when (state) {
            is NetworkResult.Loading -> CategoriesChange.Loading
            is NetworkResult.Failure -> CategoriesChange.Error(state.error)
            is NetworkResult.Success -> {
                val data = state.data
                // The header always comes first, so parent rows start at list index 1, while the
                // default selection below uses data index 0.
                val items = buildList {
                    add(HeaderRow(R.drawable.ic_promotions, R.string.promotions))

                    // Without a selected id, the first parent is marked selected. For example,
                    // with ids [5, 7]: a null selection marks 5, selection 7 marks only 7, and an
                    // id not in the list marks none.
                    val itemList = data.mapIndexed { index, item ->
                        ParentCategoryRow(
                            item.id,
                            item.name,
                            item.image,
                            selectedId?.let { item.id == it } ?: (index == 0),
                        )
                    }

                    addAll(itemList)
                }

                // A selected id missing from the list gives null, and then no child rows are built.
                val selectedParent = if (selectedId != null) {
                    data.firstOrNull { it.id == selectedId }
                } else {
                    // With no selection, the first parent supplies the children, matching the row
                    // marked above. An empty list gives null and so no child rows.
                    data.getOrNull(0)
                }

                val expandedItems = selectedParent?.let { parent ->
                    parent.children.map { child ->
                        when {
                            // This case is checked first, so the chosen child is always an
                            // expandable row, even with no children of its own. For example,
                            // selection (5, 12, false) expands child 12 with its sub-rows, while
                            // (5, 12, true) shows it collapsed and empty.
                            child.id == selectedChildId -> ExpandableRow(
                                child.id,
                                parent.id,
                                child.image.orEmpty(),
                                child.name,
                                !showOverlay,
                                if (!showOverlay) {
                                    child.children.map { subChild ->
                                        ChildRow(
                                            subChild.id,
                                            subChild.id,
                                            subChild.image.orEmpty(),
                                            subChild.name,
                                        )
                                    }
                                } else {
                                    emptyList()
                                },
                            )
                            // Other childless children become plain rows, with the child id passed
                            // as both id arguments. Children that have children become collapsed
                            // expandable rows with no sub-rows.
                            child.children.isEmpty() -> ChildRow(
                                child.id,
                                child.id,
                                child.image.orEmpty(),
                                child.name,
                            )
                            else -> ExpandableRow(
                                child.id,
                                parent.id,
                                child.image.orEmpty(),
                                child.name,
                                false,
                                emptyList(),
                            )
                        }
                    }
                } ?: emptyList()

                // The expanded list is empty whenever no parent matched the selection or the
                // category list was empty.
                CategoriesChange.Loaded(CategoryState(items, expandedItems))
            }
        }
    }
}
