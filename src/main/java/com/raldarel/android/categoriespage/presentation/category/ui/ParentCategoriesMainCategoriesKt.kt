/*
 * Renders a vertical, lazily built list of category cards from the UI state, choosing a card
 * layout for each entry by its model subtype. Promo title entries become a card with a local logo
 * and a string-resource title, and taps on it call the promo callback without arguments. Regular
 * category entries become a card with a remotely loaded image, a plain-text title and an optional
 * highlight dot, and taps on it report the item's id. Both card kinds share the same styling. Each
 * entry's list key comes from the private extension property at the end.
 */
@file:JvmName("ParentCategoriesMainCategoriesKt")

package com.raldarel.android.categoriespage.presentation.category.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import models.MainCategoriesUiState
import models.MainCategoryItemModel
import models.MainCategoryModel
import models.PromoCategoryTitleItemModel
import theme.CardBackgroundColor
import theme.CardBorderColor
import theme.Typography
import utils.colorAttributeResource
import com.raldarel.android.senukai.R

/**
 * Keeps no state of its own; it draws whatever is in uiState.categories and passes taps to the
 * caller's lambdas.
 */
@Composable
fun ParentCategoriesMainCategoryList(
    uiState: MainCategoriesUiState,
    categoryClickAction: (id: Long) -> Unit,
    promoClickAction: () -> Unit,
    modifier: Modifier
) {
    // Lazy list keys must be unique within the list. Each key is a string such as
    // "mainCategoryItemModel_42", so a category id and a promo title resource can never produce
    // the same key.
    LazyColumn(
        modifier = modifier,
        content = {
            items(
                items = uiState.categories,
                key = MainCategoryModel::uniqueIdWithPrefix
            ) { item ->
                when (item) {
                    is PromoCategoryTitleItemModel -> {
                        PromoCategoryTitleItem(
                            promoCategoryTitleItemModel = item,
                            promoClickAction = promoClickAction
                        )
                    }

                    is MainCategoryItemModel -> {
                        MainCategoryItem(
                            mainCategoryItemModel = item,
                            categoryClickAction = categoryClickAction
                        )
                    }
                }
            }
        },
    )
}

/**
 * The title and logo are resource ids, read with stringResource and painterResource, so both must
 * point to existing resources.
 */
@Composable
fun PromoCategoryTitleItem(
    promoCategoryTitleItemModel: PromoCategoryTitleItemModel,
    promoClickAction: () -> Unit
) {
    // Clickable comes after padding, so the 4dp vertical gap between cards does not react to taps.
    // Only the top-end and bottom-end corners are rounded.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 4.dp,
            )
            .clickable(onClick = promoClickAction),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 8.dp,
            bottomEnd = 8.dp,
            bottomStart = 0.dp
        ),
        backgroundColor = CardBackgroundColor,
        border = BorderStroke(0.5.dp, CardBorderColor),
        elevation = 1.dp
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            // The logo is a local drawable loaded synchronously, unlike the category image, which
            // Coil loads asynchronously.
            Image(
                painter = painterResource(id = promoCategoryTitleItemModel.logo),
                contentDescription = stringResource(id = R.string.logo_content_description),
                modifier = Modifier.size(28.dp),
            )

            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = stringResource(id = promoCategoryTitleItemModel.title),
                style = Typography.labelSmall,
            )
        }
    }
}

/**
 * The title is shown as plain text, while the image is any model that Coil's AsyncImage accepts.
 */
@Composable
fun MainCategoryItem(
    mainCategoryItemModel: MainCategoryItemModel,
    categoryClickAction: (id: Long) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 4.dp,
            )
            .clickable { categoryClickAction(mainCategoryItemModel.id) },
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 8.dp,
            bottomEnd = 8.dp,
            bottomStart = 0.dp
        ),
        backgroundColor = CardBackgroundColor,
        border = BorderStroke(0.5.dp, CardBorderColor),
        elevation = 1.dp
    ) {
        Row {
            Column(
                modifier = Modifier.padding(8.dp)
            ) {
                // SpaceBetween puts the image at the start and the dot at the far end. Without the
                // dot, only the image is shown.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    AsyncImage(
                        model = mainCategoryItemModel.image,
                        contentDescription = stringResource(R.string.logo_content_description),
                        modifier = Modifier.size(28.dp),
                    )
                    if (mainCategoryItemModel.highlightDot) {
                        // The empty content block draws just an 8dp square with 2dp rounded
                        // corners, filled with the theme's colorControlActivated colour.
                        Surface(
                            modifier = Modifier.size(8.dp),
                            shape = RoundedCornerShape(2.dp),
                            color = colorAttributeResource(R.attr.colorControlActivated)
                        ) {}
                    }
                }
                Text(
                    text = mainCategoryItemModel.title,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = Typography.labelSmall,
                )
            }
        }
    }
}

// Lazy list key; the prefix keeps keys of the two item kinds apart.
private val MainCategoryModel.uniqueIdWithPrefix: String
    get() = when (this) {
        is MainCategoryItemModel -> "mainCategoryItemModel_$id"
        is PromoCategoryTitleItemModel -> "promoCategoryTitleItemModel_$title"
    }
