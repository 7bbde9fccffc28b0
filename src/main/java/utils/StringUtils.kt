package utils

import java.text.Normalizer
import java.util.Locale

/** Checks on texts that may be missing. */
object StringUtils {
    /** True when the text has a character other than white space. */
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    // checkout
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** Whether [text] holds [query], ignoring case and accents ("siau" finds "Šiauliai"). */
    fun matches(text: String, query: String): Boolean = fold(text).contains(fold(query.trim()))

    private fun fold(text: String) =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase(Locale.ROOT)
}
