package base

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.exception.RetryRequestType
import navigation.AccountSettingsEvent

/**
 * The base of the new version's Compose screens: the screen's view is a ComposeView that shows
 * [SetComposableContent]; the view model, errors and retries work as in [BaseFragment].
 */
abstract class BaseViewModelFragment<VM : BaseViewModel>(viewModelClass: Class<VM>) :
    BaseFragment<VM, ViewBinding>(viewModelClass, { inflater, _, _ ->
        val view = ComposeView(inflater.context)
        ViewBinding { view }
    }) {

    /** A request to the main screen: setting [Sender.value] sends it there. */
    val accountSettingsEvent = Sender()

    /** Asks for the microphone; granted, voice search starts. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startVoiceSearch()
    }

    @Composable
    abstract fun SetComposableContent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SetComposableContent() }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /** Shows [error]'s message with a retry of [type], which comes back to onRetryRequested. */
    fun retry(error: Throwable?, type: RetryRequestType) = showRetry(error?.message, type)

    class Sender {
        var value: AccountSettingsEvent? = null
            set(event) {
                field = event
                event?.let(AccountSettingsEvent::send)
            }
    }
}
