package resultutils

object ResultUtils {
    /** The result's value; a failure gives [default], or throws its error when there is none. */
    fun <T> dataOrDefault(result: Result<T>, default: T?): T = result.getOrElse { default ?: throw it }
}
