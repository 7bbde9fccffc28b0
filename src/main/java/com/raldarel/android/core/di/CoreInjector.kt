package com.raldarel.android.core.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The new version's graph as the base classes reach it: the Application sets [graph] at start.
 */
object CoreInjector {

    @JvmStatic
    var graph: CoreGraph? = null

    /** Creates the graph once; the Application calls it at start. */
    @JvmStatic
    fun init(application: Application): CoreGraph =
        graph ?: CoreGraphFactory.create(application).also { graph = it }

    /** The graph, created from the app when the Application has not created it yet. */
    @JvmStatic
    fun graph(context: Context): CoreGraph = graph ?: init(context.applicationContext as Application)

    /** Builds view models through the graph, handing on the screen's SavedStateHandle. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val handle = extras.createSavedStateHandle()
            val current = graph
                ?: init(checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]))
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

