/*
 * Draws a scrolling list of category cards from the state's sub categories, where each entry is
 * either an expandable parent that can show child rows or a plain item that opens directly.
 * ParentCategoriesSubCategoryList picks the card setup by model type, ParentCategoryItem builds
 * one card from a header row plus a row per child, and CategoryRow draws the image, name and arrow
 * for a single row. Clicks go out through two callbacks: an expandable header reports its id,
 * navId and the requested open state, while every other row passes only a navId to the navigate
 * callback. Open state is not held here but read from isOpen, so a toggle shows only once the
 * caller updates uiState.
 */
package com.raldarel.android.categoriespage.presentation.category.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.raldarel.android.categoriespage.presentation.category.models.OpeningSubCategoryItemModel
import com.raldarel.android.categoriespage.presentation.category.models.ParentCategoriesUiState
import com.raldarel.android.categoriespage.presentation.category.models.SubCategoryItemModel
import com.raldarel.android.categoriespage.presentation.category.models.SubCategoryModel

import designsystem.AppColors
import designsystem.AppTypography
import designsystem.SideBorder
import designsystem.sideBorders

/**
 * Maps each sub category model to a card, passing the same two click callbacks to every card.
 */
@Suppress(names = ["LongParameterList", "LongMethod"])
@Composable
fun ParentCategoriesSubCategoryList(
    uiState: ParentCategoriesUiState,
    subCategoryClickAction: (Long, Long, Boolean) -> Unit,
    navigateToSubCategoryClickAction: (Long) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // LazyColumn throws on duplicate keys, so ids must be unique within each model type;
        // across types the prefix keeps them apart, e.g. id 5 gives "subCategoryItemModel_5" and
        // "openingSubCategoryItemModel_5".
        items(
            items = uiState.subCategories,
            key = SubCategoryModel::uniqueIdWithPrefix,
        ) { item ->
            when (item) {
                is OpeningSubCategoryItemModel -> {
                    // ParentCategoryItem draws every child it receives whatever isOpen is, so the
                    // rows under a closed card are exactly item.subCategories.
                    ParentCategoryItem(
                        parentCategoryId = item.id,
                        navId = item.navId,
                        image = item.imageUrl,
                        name = item.name,
                        isOpen = item.isOpen,
                        isExpandable = true,
                        children = item.subCategories,
                        clickAction = subCategoryClickAction,
                        navigateAction = navigateToSubCategoryClickAction
                    )
                }
                is SubCategoryItemModel -> {
                    // A plain item becomes a closed, non-expandable card with no children, so its
                    // header click navigates instead of toggling.
                    ParentCategoryItem(
                        parentCategoryId = item.id,
                        navId = item.navId,
                        image = item.imageUrl,
                        name = item.name,
                        isOpen = false,
                        isExpandable = false,
                        children = emptyList(),
                        clickAction = subCategoryClickAction,
                        navigateAction = navigateToSubCategoryClickAction
                    )
                }
            }
        }
    }
}

// Stable list key, distinct for both kinds of sub category items
private val SubCategoryModel.uniqueIdWithPrefix: String
    get() = when (this) {
        is SubCategoryItemModel -> "subCategoryItemModel_$id"
        is OpeningSubCategoryItemModel -> "openingSubCategoryItemModel_$id"
    }

@Composable
fun ParentCategoryItem(
    parentCategoryId: Long,
    navId: Long,
    image: String,
    name: String,
    isOpen: Boolean,
    isExpandable: Boolean,
    children: List<SubCategoryItemModel>,
    clickAction: (Long, Long, Boolean) -> Unit,
    navigateAction: (Long) -> Unit,
) {
    // Only the start corners are rounded, and the 8dp top padding spaces the cards apart in the
    // list.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        backgroundColor = AppColors.background,
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 0.dp,
            bottomEnd = 0.dp,
            bottomStart = 8.dp
        ),
        border = BorderStroke(
            width = 0.5f.dp,
            color = AppColors.divider
        ),
        elevation = 1.dp,
    ) {
        Column {
            // Keyed on every captured value so the lambda is rebuilt when any of them changes;
            // without isOpen in the keys, a stale lambda would keep sending the same requested
            // state on each tap.
            val itemOnClicked = remember(
                isExpandable, navigateAction, parentCategoryId, clickAction, navId, isOpen
            ) {
                {
                    when {
                        !isExpandable -> {
                            // A non-expandable header navigates with its navId, like the child
                            // rows below.
                            navigateAction.invoke(navId)
                        }
                        else -> {
                            // Asks for the opposite of the current state, e.g. a closed card with
                            // id 12 and navId 40 calls clickAction(12, 40, true).
                            clickAction.invoke(parentCategoryId, navId, !isOpen)
                        }
                    }
                }
            }
            CategoryRow(
                itemImage = image,
                itemName = name,
                isExpanded = isOpen,
                isExpandable = isExpandable,
                onClick = itemOnClicked
            )
            // Child rows are never expandable, so each shows the right arrow and navigates with
            // its own navId rather than the parent's.
            children.forEach { subCategoryItem ->
                CategoryRow(
                    itemImage = subCategoryItem.imageUrl,
                    itemName = subCategoryItem.name,
                    isExpanded = false,
                    isExpandable = false,
                    onClick = {
                        navigateAction.invoke(subCategoryItem.navId)
                    }
                )
            }
        }
    }
}

@Composable
fun CategoryRow(
    itemImage: String,
    itemName: String,
    isExpanded: Boolean,
    isExpandable: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the padded area also reacts to taps.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .let {
                // Only an expandable header gets a bottom divider, which separates it from the
                // child rows drawn under it.
                if (isExpandable) {
                    it.sideBorders(bottom = SideBorder(1.dp, AppColors.divider))
                } else {
                    it
                }
            }
            .clickable {
                onClick()
            }
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
    ) {
        AsyncImage(
            model = itemImage,
            contentDescription = stringResource(id = com.raldarel.android.senukai.R.string.logo_content_description),
            modifier = Modifier
                .size(48.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        // Weight 1 gives the name all width left after the fixed image, spacers and icon, which
        // pushes the arrow to the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = itemName,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.width(6.dp))
        Image(
            painter = painterResource(
                id = when {
                    // Expandable rows show an up arrow when open and a down arrow when closed; any
                    // other row shows a right arrow to signal navigation.
                    isExpandable -> {
                        if (isExpanded) {
                            com.raldarel.android.senukai.R.drawable.ic_category_button_up
                        } else {
                            com.raldarel.android.senukai.R.drawable.ic_category_button_down
                        }
                    }
                    else -> {
                        com.raldarel.android.senukai.R.drawable.ic_category_button_right
                    }
                }
            ),
            contentDescription = stringResource(id = com.raldarel.android.senukai.R.string.logo_content_description),
            modifier = Modifier
                .size(32.dp)
        )
    }
}
