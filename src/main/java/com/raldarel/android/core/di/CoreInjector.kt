package com.raldarel.android.core.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

/**
 * The new version's graph as the base classes reach it: the Application sets [graph] at start.
 */
object CoreInjector {

    @JvmStatic
    var graph: CoreGraph? = null

    /** Builds view models through the graph, handing on the screen's SavedStateHandle. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val handle = extras.createSavedStateHandle()
            val current = graph ?: error("the app graph is not created")
            @Suppress("UNCHECKED_CAST")
            return current.viewModel(modelClass, handle) as T
        }
    }
}

/**
 * What the graph gives the base classes: view models built with their @Inject constructors, and
 * @Inject members set on screens.
 */
interface CoreGraph {
    fun viewModel(modelClass: Class<out ViewModel>, handle: SavedStateHandle): ViewModel
    fun inject(target: Any)
}

/** A view model built from the graph and a SavedStateHandle. */
fun interface ViewModelCreator {
    fun create(handle: SavedStateHandle): ViewModel
}

/** Wraps a graph provider of a view model without a SavedStateHandle. */
fun Provider<out ViewModel>.asCreator(): ViewModelCreator = ViewModelCreator { get() }
