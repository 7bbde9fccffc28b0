/*
 * Shared Compose styling: top-level colour values, TextStyle values grouped in nested objects by
 * role, and two full-width buttons in the brand colour. The text styles set only size, weight,
 * letter spacing or underline; everything else is left to the Text that uses them.
 */
package com.raldarel.android.senukai.ui.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.TextButton as MaterialTextButton

// The Compose screens' colours.
val White = Color(0xFFFFFFFF)
val LightGrey = Color(0xFFF4F5F7)
val GreyDark = Color(0xFFB8BCC4)
val DarkGrey = Color(0xFF5C6370)
val DividerColor = Color(0xFFE3E5E8)
val GuestOrderBorder = Color(0xFFD0021B)
/**
 * Used by both buttons: as LoginButton's background and as TextButton's label colour.
 */
val Brand = Color(0xFF0A4DA2)

/** The Compose screens' text styles, by role and weight. */
object TextStyles {
    object Headline {
        val medium = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium)
    }

    object Subtitle {
        val regular = TextStyle(fontSize = 16.sp)
    }

    object Body {
        val regular = TextStyle(fontSize = 14.sp)
        val medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }

    object Caption {
        val regular = TextStyle(fontSize = 12.sp)
    }

    object Label {
        val regular = TextStyle(fontSize = 12.sp)
        /**
         * Differs from Label.regular only by medium weight and underline.
         */
        val link = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)
    }

    object Overline {
        /**
         * At 10.sp text, 1.sp letter spacing adds a tenth of the font size between letters.
         */
        val medium = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.sp)
    }
}

/** The filled main button, full width, [verticalPadding] above and below. */
@Composable
fun LoginButton(text: String, verticalPadding: Dp, onClick: () -> Unit) {
    // The modifier goes to the button's surface, so verticalPadding is empty space outside the
    // coloured background, not inside it; for example 8 dp gives an 8 dp gap above and below.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = verticalPadding),
        colors = ButtonDefaults.buttonColors(backgroundColor = Brand, contentColor = White),
    ) { Text(text) }
}

/** The plain text button, full width, [verticalPadding] above and below. */
@Composable
fun TextButton(text: String, verticalPadding: Dp, onClick: () -> Unit) {
    // Aliased at import so the Material button stays distinct from this file's own TextButton.
    MaterialTextButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = verticalPadding)) {
        Text(text, color = Brand)
    }
}
