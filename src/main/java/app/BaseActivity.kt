package app

import android.os.Bundle
import com.raldarel.android.core.ui.AppCompatLifecycleLoggingActivity
import androidx.lifecycle.ViewModelProvider
import com.raldarel.android.core.di.CoreInjector

/**
 * The base of the new version's activities: the app graph sets their @Inject members before they
 * are created, and builds their view models (and those their screens share through them).
 */
abstract class BaseActivity : AppCompatLifecycleLoggingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        CoreInjector.graph?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CoreInjector.viewModelFactory
}
