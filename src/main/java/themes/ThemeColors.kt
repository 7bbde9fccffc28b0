package themes

import android.content.Context
import android.util.TypedValue

/** The colour that the context's theme gives the attribute, or the default when it has none. */
fun resolveThemeColor(context: Context, attr: Int, default: Int): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return default
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}
