package designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** The Compose screens' colours, type and small parts (the catalog tab's). */
val ScreenBackgroundColor = Color(0xFFF4F5F7)

object AppColors {
    val background = Color.White
    val divider = Color(0xFFDADCE0)
}

object AppTypography {
    val body = TextStyle(fontSize = 14.sp, color = Color(0xFF1F2328))
}

@Composable
fun CenteredCircularProgressIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** A line of [width] and [color] along one side of a view. */
data class SideBorder(val width: Dp, val color: Color)

/** Draws the given borders along the view's sides. */
fun Modifier.sideBorders(bottom: SideBorder? = null): Modifier = drawBehind {
    bottom?.let {
        val y = size.height - it.width.toPx() / 2
        drawLine(it.color, Offset(0f, y), Offset(size.width, y), it.width.toPx())
    }
}
