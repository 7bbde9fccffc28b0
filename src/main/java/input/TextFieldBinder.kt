package input

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Hands a text field's text to [onChange]: at once when [initial], then on every edit. */
object TextFieldBinder {

    fun bind(editText: EditText, initial: Boolean, onChange: (String) -> Unit) {
        if (initial) onChange(editText.text.toString())
        editText.doAfterTextChanged { onChange(it.toString()) }
    }
}
