/*
 * Builds the elevated header at the top of the profile dashboard with Jetpack Compose, choosing
 * between a signed-in and a signed-out layout from a nullable CustomerDashboardUi. HeaderContent
 * makes that choice and passes the caller's click lambdas down. The signed-in path shows a
 * greeting plus either a last-order card or an empty card. The signed-out path shows an optional
 * guest-order notice, an avatar, and login and sign-up buttons. Nothing here holds state: each
 * composable redraws from its parameters, and clicks leave only through the passed callbacks.
 */
package com.raldarel.android.profile.presentation.dashboard.ui.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raldarel.android.senukai.R
import com.raldarel.android.senukai.ui.theme.LoginButton
import com.raldarel.android.senukai.ui.theme.TextButton
import com.raldarel.android.senukai.ui.theme.TextStyles
import dashboard.CustomerDashboardUi
import dashboard.ProductsImageUiModel
import dates.uiFormat
import modifiers.circleLayout
import order.OrderProfileUi
import formatting.formatPrice as formattedAsPrice
import utils.colorAttributeResource
import extensions.isNotNullOrEmpty

/**
 * Entry point of the header; the four lambdas are passed straight through to the branch that
 * renders, so a callback the chosen branch has no use for is simply never invoked.
 */
@Composable
internal fun HeaderContent(
    ui: CustomerDashboardUi?,
    loginClickAction: () -> Unit,
    registerClickAction: () -> Unit,
    orderHistoryClickAction: () -> Unit,
    orderItemClickedAction: (Long) -> Unit,
) {
    Surface(
        elevation = 4.dp,
    ) {
        // clip comes before background so the grey fill is cut to the 12dp rounded bottom corners;
        // with the order swapped the fill would be painted with square corners.
        Column(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        bottomStart = 12.dp,
                        bottomEnd = 12.dp
                    )
                )
                .background(color = com.raldarel.android.senukai.ui.theme.LightGrey)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when {
                // The signed-in branch depends only on a non-null firstName, and that check also
                // smart-casts ui to non-null inside the branch; a null ui or a null firstName both
                // fall through to LoggedOutContent, which still receives ui?.lastOrder so a guest
                // order can be announced.
                ui?.firstName != null -> {
                    LoggedInContent(
                        name = ui.firstName,
                        isPendingOrder = ui.isOrderPending,
                        lastOrder = ui.lastOrder,
                        orderHistoryClickAction = orderHistoryClickAction,
                        orderItemClickedAction = orderItemClickedAction
                    )
                }
                else -> LoggedOutContent(
                    lastOrder = ui?.lastOrder,
                    loginClickAction = loginClickAction,
                    registerClickAction = registerClickAction,
                    orderItemClickedAction = orderItemClickedAction
                )
            }
        }
    }
}

/**
 * Emits two sibling Columns into HeaderContent's Column, so they stack: first the greeting band on
 * the toolbar colour, then a padded area for the order.
 */
@Composable
private fun LoggedInContent(
    name: String?,
    isPendingOrder: Boolean?,
    lastOrder: OrderProfileUi?,
    orderHistoryClickAction: () -> Unit,
    orderItemClickedAction: (Long) -> Unit
) {
    Column(
        modifier = Modifier
            .background(colorAttributeResource(R.attr.toolBarBackgroundColor))
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        WelcomeHeader(name = name)
    }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // isPendingOrder is nullable, and only true shows the order card; false and null both show
        // the empty placeholder card. LastOrderSection may still get a null lastOrder here, in
        // which case its texts come out empty.
        when (isPendingOrder) {
            true -> {
                LastOrderSection(lastOrder, orderHistoryClickAction, orderItemClickedAction)
            }
            else -> {
                LastOrderPlaceholder()
            }
        }
    }
}

/**
 * Signed-out layout made of two stacked Columns: a centred band on the toolbar colour, then an
 * explanation with the login and sign-up actions.
 */
@Composable
private fun LoggedOutContent(
    lastOrder: OrderProfileUi?,
    loginClickAction: () -> Unit,
    registerClickAction: () -> Unit,
    orderItemClickedAction: (Long) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(colorAttributeResource(R.attr.toolBarBackgroundColor))
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The guest notice and the 8dp gap under it appear only when lastOrder is non-null and
        // canViewOrder is true, so without a viewable order no space is left above the avatar.
        lastOrder?.let {
            if (lastOrder.canViewOrder) {
                Placeholder(
                    orderId = lastOrder.id,
                    orderItemClickedAction = orderItemClickedAction
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        // size(72.dp) followed by padding(12.dp) draws the icon in the inner 48dp square, while
        // the white circle background covers the whole 72dp box.
        Image(
            painter = painterResource(id = R.drawable.ic_auth_user),
            contentDescription = stringResource(id = R.string.logo_content_description),
            modifier = Modifier
                .background(
                    color = com.raldarel.android.senukai.ui.theme.White,
                    shape = CircleShape
                )
                .circleLayout()
                .size(72.dp)
                .padding(12.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.not_logged_in),
            color = colorAttributeResource(R.attr.toolBarPrimaryColor),
            textAlign = TextAlign.Center,
            style = TextStyles.Headline.medium
        )
    }
    // This Column has no fillMaxWidth, so TextAlign.Center centres the text within the width the
    // Column is actually given.
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.bonuses_of_authorization),
            color = com.raldarel.android.senukai.ui.theme.DarkGrey,
            textAlign = TextAlign.Center,
            style = TextStyles.Body.regular
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The label, a 0.dp value and the click lambda are passed positionally; the lambdas call
        // the header's callbacks only when tapped.
        LoginButton(
            stringResource(id = R.string.log_in),
            0.dp,
            { loginClickAction() }
        )
        TextButton(
            stringResource(id = R.string.sign_up),
            0.dp,
            { registerClickAction() }
        )
    }
}

/**
 * The opt-in is needed because the Material Chip used for the status is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LastOrderSection(
    lastOrder: OrderProfileUi?,
    orderHistoryClickAction: () -> Unit,
    orderOnClickAction: (Long) -> Unit
) {
    Text(
        text = stringResource(id = R.string.last_order),
        modifier = Modifier.fillMaxWidth(),
        color = com.raldarel.android.senukai.ui.theme.DarkGrey,
        textAlign = TextAlign.Start,
        style = TextStyles.Caption.regular
    )
    Spacer(modifier = Modifier.height(8.dp))
    // One shape is shared by border and clip so the 0.5dp outline follows the same 8dp corners
    // that bound the card content and its click area.
    val cardShape = RoundedCornerShape(8.dp)
    Card(
        modifier = Modifier
            .border(
                width = 0.5.dp,
                color = com.raldarel.android.senukai.ui.theme.GreyDark,
                shape = cardShape
            )
            .clip(shape = cardShape)
            .clickable {
                // When lastOrder is null the callback still fires, with 0L in place of an id.
                orderOnClickAction(lastOrder?.id ?: 0L)
            }
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = lastOrder?.orderNumber ?: "",
                    textAlign = TextAlign.Start,
                    style = TextStyles.Body.medium
                )
                // The weighted spacer takes up the row's leftover width, which pushes the status
                // chip to the trailing edge after the order number.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // Chip background comes from the order status colour resource
                Chip(
                    onClick = {},
                    shape = RoundedCornerShape(size = 24.dp),
                    border = BorderStroke(width = 0.dp, color = com.raldarel.android.senukai.ui.theme.White),
                    colors = ChipDefaults.chipColors(
                        backgroundColor = lastOrder?.status?.colorRes?.let { colorResource(id = it) }
                            ?: com.raldarel.android.senukai.ui.theme.White
                    )
                ) {
                    // The chip's onClick is empty, so tapping the status does nothing; the label
                    // falls back to an empty string when status or title is null.
                    Text(text = lastOrder?.status?.title ?: "")
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The description Text is skipped when the description is null or empty, but the 12dp
            // spacer after it is always added.
            if (lastOrder?.description.isNotNullOrEmpty()) {
                Text(
                    text = lastOrder?.description ?: "",
                    textAlign = TextAlign.Start,
                    style = TextStyles.Caption.regular
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The line always reads "<date> • <price text>": the bullet is U+2022, and a null
            // totalSum still fills the price resource's format argument with "", so an order with
            // no total shows the date and the resource text with a blank where the amount would
            // be.
            val orderDate = lastOrder?.orderDate?.uiFormat() ?: ""
            val totalSum = lastOrder?.totalSum?.formattedAsPrice()
            Text(
                text = "$orderDate \u2022 ${
                    stringResource(
                        id = R.string.price_euro_text_from_text,
                        totalSum ?: ""
                    )
                }",
                color = com.raldarel.android.senukai.ui.theme.DarkGrey,
                textAlign = TextAlign.Start,
                style = TextStyles.Caption.regular
            )
            Spacer(modifier = Modifier.height(8.dp))
            Divider(
                color = com.raldarel.android.senukai.ui.theme.DividerColor
            )
            // The divider is always drawn, while the image strip below it appears only when
            // remainingProductImages is non-null.
            lastOrder?.remainingProductImages?.let {
                OrderBlockProducts(it)
            }
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
    TextButton(
        stringResource(id = R.string.order_history),
        0.dp,
        { orderHistoryClickAction() }
    )
}

/**
 * Guest notice card: only the second, underlined text is clickable, and it passes the given
 * orderId to the callback, so the icon and the first sentence ignore taps.
 */
@Composable
private fun Placeholder(orderId: Long, orderItemClickedAction: (Long) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(
            width = 1.dp,
            color = com.raldarel.android.senukai.ui.theme.GuestOrderBorder
        )
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_failure),
                contentDescription = stringResource(id = R.string.logo_content_description),
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    text = stringResource(
                        id = R.string.guest_last_order_regular_part
                    ),
                    textAlign = TextAlign.Start,
                    style = TextStyles.Label.regular
                )
                Text(
                    text = stringResource(
                        id = R.string.guest_last_order_link_part
                    ),
                    modifier = Modifier
                        .clickable { orderItemClickedAction(orderId) },
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Start,
                    style = TextStyles.Label.link
                )
            }
        }
    }
}

/**
 * Shows an empty white card with 8dp corners and no content, so its size comes from the card
 * itself rather than from any text.
 */
@Composable
private fun LastOrderPlaceholder() {
    Card(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = com.raldarel.android.senukai.ui.theme.White
    ) {}
}

/**
 * Internal rather than private, so it can be called from outside this file. A null name leaves the
 * second line blank, and uppercase() here is Kotlin's locale-invariant conversion.
 */
@Composable
internal fun WelcomeHeader(name: String?) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With 48dp set before 12dp padding, the icon is drawn in the inner 24dp inside the white
        // circle.
        Image(
            painter = painterResource(id = R.drawable.ic_auth_user),
            contentDescription = stringResource(id = R.string.logo_content_description),
            modifier = Modifier
                .background(
                    color = com.raldarel.android.senukai.ui.theme.White,
                    shape = CircleShape
                )
                .circleLayout()
                .size(48.dp)
                .padding(12.dp)
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = stringResource(id = R.string.welcome).uppercase(),
                modifier = Modifier.padding(bottom = 4.dp),
                color = com.raldarel.android.senukai.ui.theme.DarkGrey,
                style = TextStyles.Overline.medium
            )
            Text(
                text = name ?: "",
                color = colorAttributeResource(R.attr.toolBarPrimaryColor),
                style = TextStyles.Subtitle.regular
            )
        }
    }
}

/**
 * Horizontally scrolling strip with one 85dp image per entry, followed by one trailing card.
 */
@Composable
private fun OrderBlockProducts(products: List<ProductsImageUiModel>) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(products) { item ->
            AsyncImage(
                model = item.imageUrl,
                contentDescription = stringResource(id = R.string.profile_product_image),
                modifier = Modifier.size(85.dp)
            )
        }
        // The trailing card shows the list's own size, so three entries produce three images
        // followed by "+ 3", and an empty list shows only "+ 0".
        item {
            Card(
                modifier = Modifier.fillMaxHeight(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = com.raldarel.android.senukai.ui.theme.White
            ) {
                Text(text = "+ ${products.size}")
            }
        }
    }
}
