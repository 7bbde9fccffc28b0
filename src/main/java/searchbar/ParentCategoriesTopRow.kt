/*
 * Draws one horizontal row: a rounded search hint that takes the leftover width, then the voice
 * and barcode labels. Each text is clickable and calls only its own lambda. The composable keeps
 * no state, so the caller decides what each tap does.
 */
package searchbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldarel.android.senukai.R
import designsystem.AppColors
import designsystem.AppTypography

/** The catalog tab's search row: the search field (a tap opens search), voice search and the barcode scanner. */
@Composable
fun ParentCategoriesTopRow(
    openSearchClickAction: () -> Unit,
    scanBarcodeClickAction: () -> Unit,
    searchByVoiceClickAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The order of the modifiers matters. background comes before clickable and padding, so
        // the rounded fill and the touch area both cover the padded text. weight(1f) pushes the
        // two actions to the end of the row.
        Text(
            text = stringResource(R.string.categories_search_hint),
            style = AppTypography.body,
            modifier = Modifier
                .weight(1f)
                .background(AppColors.background, RoundedCornerShape(8.dp))
                .clickable(onClick = openSearchClickAction)
                .padding(12.dp),
        )
        Text(
            text = stringResource(R.string.categories_search_voice),
            style = AppTypography.body,
            modifier = Modifier.clickable(onClick = searchByVoiceClickAction).padding(12.dp),
        )
        Text(
            text = stringResource(R.string.categories_search_barcode),
            style = AppTypography.body,
            modifier = Modifier.clickable(onClick = scanBarcodeClickAction).padding(12.dp),
        )
    }
}
