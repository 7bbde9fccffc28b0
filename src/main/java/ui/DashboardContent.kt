/*
 * Draws the profile dashboard as one scrolling Compose column from DashboardState, passing every
 * tap back through the given callbacks rather than handling it here. The header, an optional
 * loading bar, one text row per menu entry, a mocks toggle button and the app name are stacked in
 * that order.
 */
package ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldarel.android.profile.presentation.dashboard.DashboardState
import com.raldarel.android.profile.presentation.dashboard.ui.content.HeaderContent
import com.raldarel.android.senukai.R
import com.raldarel.android.senukai.ui.theme.DarkGrey
import com.raldarel.android.senukai.ui.theme.DividerColor
import com.raldarel.android.senukai.ui.theme.TextButton
import com.raldarel.android.senukai.ui.theme.TextStyles
import dashboarditems.DashboardMenuItemModel

/** The Profile tab: the user's header, the profile's menu and, at the bottom, the app's name. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DashboardContent(
    state: DashboardState,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onOrderHistoryClick: () -> Unit,
    onOrderClick: (Long) -> Unit,
    onMainMenuClick: (DashboardMenuItemModel) -> Unit,
    onLogoLongPressClick: () -> Unit,
    onMocksTogglesClick: () -> Unit,
) {
    val content = state.content
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        HeaderContent(content.items, onLoginClick, onRegisterClick, onOrderHistoryClick, onOrderClick)
        // The bar sits between the header and the menu and does not hide them, so the rows already
        // shown stay visible while loading.
        if (content.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // When items or its menu is null, no rows are drawn, while the header above is still
        // drawn.
        content.items?.menu?.forEach { item ->
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth().clickable { onMainMenuClick(item) }.padding(16.dp),
                style = TextStyles.Body.regular,
            )
            // A divider follows every row, the last one included.
            Divider(color = DividerColor)
        }
        // This button is drawn in every state, with no condition around it.
        TextButton(stringResource(R.string.mocks_toggles), 0.dp, onMocksTogglesClick)
        // The empty onClick leaves only the long press to act. Padding comes after
        // combinedClickable, so the padded area is part of the touch target too.
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.fillMaxWidth().combinedClickable(onClick = {}, onLongClick = onLogoLongPressClick).padding(16.dp),
            color = DarkGrey,
            style = TextStyles.Caption.regular,
        )
    }
}
