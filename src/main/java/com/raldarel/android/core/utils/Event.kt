package com.raldarel.android.core.utils

/**
 * A one-shot event: [contentIfNotHandled] yields the content on the first read only.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandledValue") get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content

    fun getContentIfNotHandled(): T? = contentIfNotHandled

    /** The content on the first read, null on later ones. */
    fun getContent(): T? = contentIfNotHandled
}
