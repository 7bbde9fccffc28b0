package com.raldarel.android.core.ui.paging

/**
 * A paged list as a screen shows it: the items loaded so far (with the loading or error markers
 * at their edges), and how the first load stands. The screens name the same three results in
 * other words too: Failure or Failed for Error, Loaded for Success.
 */
sealed class PagingResult<out Item>(val items: List<Item>) {
    class Loading<out Item>(items: List<Item>) : PagingResult<Item>(items)
    class Success<out Item>(items: List<Item>) : PagingResult<Item>(items)
    class Error<out Item>(items: List<Item>, val error: Throwable) : PagingResult<Item>(items) {
        val cause: Throwable get() = error
    }

    typealias Failure<Item> = Error<Item>
    typealias Failed<Item> = Error<Item>
    typealias Loaded<Item> = Success<Item>
}
