package utils

import android.widget.EditText
import android.widget.TextView

/** The keyboard action of the field goes to [listener]. */
fun EditText.setImeAction(listener: TextView.OnEditorActionListener) = setOnEditorActionListener(listener)

fun EditText.bind(listener: TextView.OnEditorActionListener) = setImeAction(listener)
