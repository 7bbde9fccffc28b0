package utils

/** Checks on texts that may be missing. */
object StringUtils {
    /** True when the text has a character other than white space. */
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
