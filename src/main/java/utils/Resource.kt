package utils

/**
 * The state of a loaded value: loading, loaded or failed.
 */
sealed class Resource<out T> {
    class LoadingResource<out T> : Resource<T>()

    data class SuccessResource<out T>(val data: T) : Resource<T>() {
        val value: T get() = data
    }

    data class ErrorResource<out T>(val error: Throwable) : Resource<T>() {
        val cause: Throwable get() = error

        val value: Throwable get() = error
    }
}
