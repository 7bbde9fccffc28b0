package input

import android.widget.CompoundButton

/** Hands a check box's state to [onChange]: at once when [initial], then on every change. */
object CheckBoxBinder {

    fun bind(checkBox: CompoundButton, initial: Boolean, onChange: (Boolean) -> Unit) {
        if (initial) onChange(checkBox.isChecked)
        checkBox.setOnCheckedChangeListener { _, checked -> onChange(checked) }
    }
}
