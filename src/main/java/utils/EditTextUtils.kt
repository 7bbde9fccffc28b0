/*
 * Hands the field's text to a callback after each edit; repeated calls add further watchers.
 */
package utils

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

object EditTextUtils {

    fun onTextChanged(editText: EditText, action: (String) -> Unit) {
        editText.doAfterTextChanged { action(it.toString()) }
    }
}
