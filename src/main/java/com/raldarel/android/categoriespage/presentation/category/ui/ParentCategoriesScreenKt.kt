/*
 * Builds the parent categories screen in a ConstraintLayout. A search top row spans the full
 * width. Below it, two columns are split by a guideline at 30% of the width: main categories on
 * the start side and sub-categories on the end side, both fed from uiState.mainCategories. Click
 * callbacks are passed unchanged to the child composables. While uiState.remainingCategories is
 * true, a progress indicator is composed last, so it draws over both lists.
 */
package com.raldarel.android.categoriespage.presentation.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.raldarel.android.categoriespage.presentation.category.CategoriesContract.CategoriesUiState
import designsystem.CenteredCircularProgressIndicator
import designsystem.ScreenBackgroundColor
import searchbar.ParentCategoriesTopRow

@Composable
fun ParentCategoriesScreen(
    uiState: CategoriesUiState,
    openSearchClickAction: () -> Unit,
    scanBarcodeClickAction: () -> Unit,
    searchByVoiceClickAction: () -> Unit,
    promoClickAction: () -> Unit,
    categoryClickAction: (Long) -> Unit,
    subCategoryClickAction: (id: Long, parentId: Long, hasChildren: Boolean) -> Unit,
    navigateToSubCategoryClickAction: (Long) -> Unit,
) {
    // Used as end padding on the start column and start padding on the end column, so the two
    // columns sit 8.dp apart around the guideline.
    val contentPadding = 4.dp

    ConstraintLayout(
        modifier = Modifier.background(ScreenBackgroundColor),
    ) {
        // fourRow is bound only when the progress indicator is composed.
        val (firstRow, secondRow, thirdRow, fourRow) = createRefs()
        // Splits the main categories (start side) from the sub-categories (end side)
        val columnsGuideline = createGuidelineFromStart(0.3f)

        ParentCategoriesTopRow(
            openSearchClickAction,
            scanBarcodeClickAction,
            searchByVoiceClickAction,
            modifier = Modifier.constrainAs(firstRow) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints makes the row span exactly from the parent's start to its end
                // instead of wrapping its content.
                width = Dimension.fillToConstraints
            },
        )

        ParentCategoriesMainCategoryList(
            uiState.mainCategories,
            categoryClickAction,
            promoClickAction,
            modifier = Modifier
                .constrainAs(secondRow) {
                    top.linkTo(firstRow.bottom)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(columnsGuideline)
                    width = Dimension.fillToConstraints
                    // Both dimensions fill the space between the top row, the parent bottom and
                    // the guideline; on a 360dp-wide screen the column is 108dp wide before
                    // padding.
                    height = Dimension.fillToConstraints
                }
                .padding(end = contentPadding),
        )

        // Receives the same mainCategories list as the start column, so the sub-category column
        // reads its data from that list.
        ParentCategoriesSubCategoryList(
            uiState.mainCategories,
            subCategoryClickAction,
            navigateToSubCategoryClickAction,
            modifier = Modifier
                .constrainAs(thirdRow) {
                    top.linkTo(firstRow.bottom)
                    start.linkTo(columnsGuideline)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(start = contentPadding),
        )

        // Linked to all four parent edges, so the indicator centers over the whole screen, top row
        // included.
        if (uiState.remainingCategories) {
            CenteredCircularProgressIndicator(
                modifier = Modifier.constrainAs(fourRow) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            )
        }
    }
}
