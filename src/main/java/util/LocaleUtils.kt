/*
 * Reads the JVM's default locale afresh on each call, so later default changes show.
 */
package util

import java.util.Locale

object LocaleUtils {

    fun currentLocale(): Locale = Locale.getDefault()
}
