package common

import java.text.Collator
import java.text.Normalizer

private val marks = Regex("\\p{Mn}+")

/** Lower case without accents, so "Klaipėda" and "klaipeda" compare equal. */
fun String.normalized(): String = Normalizer.normalize(lowercase(), Normalizer.Form.NFD).replace(marks, "")

/** Whether the text holds the query, ignoring case and accents. */
fun String.containsSearchText(query: String): Boolean = normalized().contains(query.trim().normalized())

/** Sorted by the language's collation of [selector]'s text. */
fun <T> List<T>.sortedByCollationKey(selector: (T) -> String): List<T> {
    val collator = Collator.getInstance()
    return sortedBy { collator.getCollationKey(selector(it)) }
}
