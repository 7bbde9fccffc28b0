/*
 * Holds fixed Compose colours and one label text style, none of which is read from the app theme
 * at runtime.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The main-categories column's cards and type. */
val CardBackgroundColor = Color.White

val CardBorderColor = Color(0xFFDADCE0)

object Typography {
    val labelSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2328))
}
