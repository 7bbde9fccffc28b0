package viewmodels

import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.core.exception.RetryRequestType
import events.ConsumableEvent
import providers.ViewModelOwnerProvider
import retry.RetryDialogFragment

/** Joins a screen's retry dialogs to its own retry handling. */
class ViewModelDelegate(private val fragment: BaseFragment<*, *>, private val owner: ViewModelOwnerProvider) {

    /** A retry chosen in a dialog that the screen shows comes back to it as a retry of [type]. */
    fun bindRetryEvent(type: RetryRequestType) =
        RetryDialogFragment.listen(owner.fragment) { fragment.onRetryEvent(ConsumableEvent(type)) }
}
