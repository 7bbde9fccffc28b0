package extensions

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Hands each edit of the field's text to [onChange]. A field restored from saved state already
 * holds its text, which is handed on first, as it will not be typed again.
 */
fun EditText.bindTextChanges(isFirstLaunch: Boolean, onChange: (String) -> Unit) {
    if (!isFirstLaunch) onChange(text.toString())
    doAfterTextChanged { onChange(it?.toString().orEmpty()) }
}
