/*
 * Pairs each supported voice language code with its full BCP 47 language tag.
 */
package com.raldarel.android.core.base.fragment

enum class VoiceLocaleTypes(val  language: String, val languageTag: String) {
    ENGLISH("en", "en-US"),
    LITHUANIAN("lt", "lt-LT"),
    LATVIAN("lv", "lv-LV"),
    RUSSIAN("ru", "ru-RU"),
}
