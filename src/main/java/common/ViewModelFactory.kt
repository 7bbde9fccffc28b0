package common

import androidx.lifecycle.ViewModelProvider
import com.raldarel.android.core.di.CoreInjector
import javax.inject.Inject

/** The app graph's view model factory, for a screen that builds a view model itself. */
class ViewModelFactory @Inject constructor() : ViewModelProvider.Factory by CoreInjector.viewModelFactory
