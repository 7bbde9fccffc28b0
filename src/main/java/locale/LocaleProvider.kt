package locale

import java.util.Locale

/** The locale the app shows its texts and numbers in. */
object LocaleProvider {
    val current: Locale get() = Locale.getDefault()
}
