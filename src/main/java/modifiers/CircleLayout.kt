package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.math.max

/** Lays the content out in a square as big as its larger side, so a circle behind it is round. */
fun Modifier.circleLayout(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val side = max(placeable.width, placeable.height)
    layout(side, side) { placeable.placeRelative((side - placeable.width) / 2, (side - placeable.height) / 2) }
}
