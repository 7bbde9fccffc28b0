package events

/** A screen's request that the main screen tell of a failure. */
sealed class ErrorEvent {
    /** The general "something went wrong" message. */
    data object Show : ErrorEvent()
}
