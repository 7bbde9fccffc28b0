package com.raldarel.android.core.ui.webview

/** One result of the simple web view's loads, reduced into its state. */
internal sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
}
