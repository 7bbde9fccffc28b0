package com.raldarel.android.core.base.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import bottomsheet.BaseWebViewSheet
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.ui.MainViewModel
import com.raldarel.android.core.utils.Event
import events.ConsumableEvent
import kotlinx.coroutines.launch
import retry.RetryDialogFragment
import retry.RetryErrorManager

/**
 * The base of the new version's bottom sheets with a view model: builds it through the app graph,
 * shows its errors through [errorManager] and hands the retries chosen for them on to [onRetry].
 */
abstract class BaseBottomSheet<VM : BaseViewModel, VB : ViewBinding>(
    private val viewModelType: Class<VM>,
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseWebViewSheet<VB>(bindingInflater) {

    val viewModel: VM by lazy { ViewModelProvider(this, CoreInjector.viewModelFactory)[viewModelType] }

    fun requireViewModel(): VM = viewModel

    // As the shipping address sheet calls them, as on BaseFragment
    fun viewModel(): VM = viewModel

    fun binding(): VB = binding

    fun eventBus(): navigation.AccountSettingsEvent.Companion = navigation.AccountSettingsEvent

    val navController: NavController get() = findNavController()

    val navigator: navigation.AppRouter get() = navigation.AppRouter(findNavController())

    /** The main screen's view model, shared by the screens it hosts. */
    val parentViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), CoreInjector.viewModelFactory)[MainViewModel::class.java]
    }

    /** Whether a tap outside or back closes the sheet. */
    open val isDismissible: Boolean = true

    /** The sheet's failures and the retries chosen for them. */
    val errorManager = RetryErrorManager(this)

    open val hasGrapple: Boolean = false

    open val isGrappleVisible: Boolean get() = hasGrapple

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDismissible
        RetryDialogFragment.listen(this, errorManager::retry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorEvents.collect { event ->
                    event.getContentIfNotHandled()?.let { errorManager.handleError(it, event.retryRequestType) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { subscribeRetryErrors(this@BaseBottomSheet, Lifecycle.State.STARTED, this@BaseBottomSheet) }
        observeViewModel()
        observeData()
    }

    open fun observeViewModel() = Unit

    open fun observeData() = Unit

    /** A retry that the errorManager hands on, taken once. */
    open fun onRetryAction(event: Event<RetryRequestType>) {
        event.contentIfNotHandled?.let { onRetry(ConsumableEvent(it)) }
    }

    open fun onRetry(retryEvent: ConsumableEvent<RetryRequestType>) = onRetryEvent(retryEvent)

    open fun onRetryEvent(retryEvent: ConsumableEvent<RetryRequestType>) = Unit

    fun showError(message: String?, title: String?) = RetryDialogFragment.showError(this, message, title)

    fun showMessage(message: String?, title: String?) = RetryDialogFragment.showMessage(this, message, title)
}
