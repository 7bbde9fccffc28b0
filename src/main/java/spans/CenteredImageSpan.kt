package spans

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An icon in a line of text, centred on the line. */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_CENTER)
