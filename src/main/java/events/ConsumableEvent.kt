package events

/**
 * A value that is handed on once: the first reader takes it, later readers get null. Used for
 * one-shot UI events held in a state that may be rendered again.
 */
open class ConsumableEvent<out T>(@get:JvmName("contentValue") val content: T) {

    var hasBeenHandled = false
        private set

    /** Returns the content once, then null. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun consume(): T? = getContentIfNotHandled()

    fun contentIfNotHandled(): T? = getContentIfNotHandled()

    fun consume(action: (T) -> Unit) {
        getContentIfNotHandled()?.let(action)
    }

    fun getIfNotHandled(): T? = getContentIfNotHandled()

    fun getContent(): T? = getContentIfNotHandled()

    fun content(): T? = getContentIfNotHandled()

    fun getContentProcessedIfNotHandled(): T? = getContentIfNotHandled()

    /** Returns the content whether or not it has been handled. */
    fun peekContent(): T = content

    /** The content, handled or not; reading it does not consume it. */
    val value: T get() = content
}
