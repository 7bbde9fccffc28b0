package com.raldarel.android.categoriespage.presentation.category

import common.NetworkResult
import entity.CategoryItem
import model.CategoryState
import model.ChildRow
import model.ExpandableRow
import model.HeaderRow
import model.ParentCategoryRow

/**
 * Maps the categories result and the current selection to a categories change.
 */
private class CategoriesMapper(private val viewModel: ParentCategoriesViewModel) {
    /**
     * selection holds the parent id, child id and overlay flag; a null parent id falls back to the
     * first parent.
     */
    suspend fun map(
        state: NetworkResult<List<CategoryItem>>,
        selection: Triple<Long?, Long?, Boolean>,
    ): CategoriesChange {
        val selectedId = selection.first
        val selectedChildId = selection.second
        val showOverlay = selection.third
        return when (state) {
            is NetworkResult.Loading -> CategoriesChange.Loading
            is NetworkResult.Failure -> CategoriesChange.Error(state.error)
            is NetworkResult.Success -> {
                val data = state.data
                val items = buildList {
                    // The header row always comes first, so parent rows start at index 1, even
                    // when data is empty.
                    add(HeaderRow(0))

                    // With no selected id only the item at index 0 is marked selected; with an id,
                    // every item matching it is.
                    val itemList = data.mapIndexed { index, item ->
                        ParentCategoryRow(
                            item.id,
                            item.name,
                            item.code,
                            selectedId?.let { item.id == it } ?: (index == 0),
                        )
                    }

                    addAll(itemList)
                }

                // A selected id missing from the list throws
                val selectedParent = if (selectedId != null) {
                    data.first { it.id == selectedId }
                } else {
                    // Empty data gives null here, and then no child rows are built.
                    data.getOrNull(0)
                }

                val expandedItems = selectedParent?.let { parent ->
                    parent.children.map { child ->
                        when {
                            // Only the selected child is expanded, and only while the overlay is
                            // hidden; with the overlay shown it stays collapsed with no children.
                            child.id == selectedChildId -> ExpandableRow(
                                child.id,
                                parent.id,
                                child.name,
                                child.code,
                                if (!showOverlay) {
                                    child.children.map { subChild ->
                                        ChildRow(
                                            subChild.id,
                                            child.id,
                                            subChild.name,
                                            subChild.code,
                                        )
                                    }
                                } else {
                                    emptyList()
                                },
                                !showOverlay,
                            )
                            // Unselected children with no children become plain rows; the rest
                            // stay collapsed expandable rows.
                            child.children.isEmpty() -> ChildRow(
                                child.id,
                                parent.id,
                                child.name,
                                child.code,
                            )
                            else -> ExpandableRow(
                                child.id,
                                parent.id,
                                child.name,
                                child.code,
                                emptyList(),
                                false,
                            )
                        }
                    }
                } ?: emptyList()

                CategoriesChange.Loaded(CategoryState(items, expandedItems))
            }
        }
    }
}
