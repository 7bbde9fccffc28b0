package utils

import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import input.CheckBoxBinder

/** Runs [action] when the keyboard's done key is pressed in this field. */
fun EditText.onImeDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        (actionId == EditorInfo.IME_ACTION_DONE).also { done -> if (done) action() }
    }
}

fun CheckBox.bindCheckBox(firstRun: Boolean, onCheckedChange: (Boolean) -> Unit) =
    CheckBoxBinder.bind(this, firstRun, onCheckedChange)
