package views

import android.widget.EditText
import input.TextFieldBinder

fun EditText.bindText(firstRun: Boolean, onValueChange: (String) -> Unit) =
    TextFieldBinder.bind(this, firstRun, onValueChange)
