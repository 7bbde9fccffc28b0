package common

/** A load's state as the catalog tab's helpers hand it on: loading, loaded, or failed. */
sealed class NetworkResult<out T> {
    class Loading<out T> : NetworkResult<T>()

    data class Success<out T>(val data: T) : NetworkResult<T>()

    data class Failure<out T>(val error: Throwable) : NetworkResult<T>()
}
