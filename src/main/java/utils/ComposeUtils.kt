package utils

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The colour that the theme gives the attribute [attr]. */
@Composable
fun colorAttributeResource(@AttrRes attr: Int): Color {
    val value = TypedValue()
    LocalContext.current.theme.resolveAttribute(attr, value, true)
    return Color(value.data)
}
