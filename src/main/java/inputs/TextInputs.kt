/*
 * Extension form of TextFieldBinder.bind, with this field as the bound field.
 */
package inputs

import android.widget.EditText
import input.TextFieldBinder

fun EditText.setupTextInput(isFirstScenePresentation: Boolean, inputDataSink: (String) -> Unit) =
    TextFieldBinder.bind(this, isFirstScenePresentation, inputDataSink)
