package com.raldarel.android.core.base.fragment

import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.ui.MainViewModel
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.Event
import events.ConsumableEvent
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import navigation.AppRouter
import retry.RetryDialogFragment
import retry.RetryErrorManager

/**
 * The base of the new version's screens: inflates the view binding, builds the view model through
 * the app graph, shows the view model's errors through [errorManager] and hands the retries chosen
 * for them on to [onRetry].
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val viewModelClass: Class<VM>,
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    private var _binding: VB? = null

    val binding: VB get() = _binding ?: error("binding used outside the view lifecycle")

    val viewBinding: VB get() = binding

    fun requireBinding(): VB = binding

    val viewModel: VM by lazy { ViewModelProvider(this, CoreInjector.viewModelFactory)[viewModelClass] }

    fun viewModel(): VM = viewModel

    fun requireViewModel(): VM = viewModel

    fun baseViewModel(): BaseViewModel = viewModel

    // The screen's own view model under the name the search screen calls it
    val baseViewModel: VM get() = viewModel

    val navController: NavController get() = findNavController()

    fun navController(): NavController = navController

    /** The screen's failures and the retries chosen for them. */
    val errorManager = RetryErrorManager(this)

    /** Leaves a flow of screens for a place in the app (the onboarding for the home screen). */
    val navigator: AppRouter get() = AppRouter(findNavController())

    fun navigator(): AppRouter = navigator

    fun navigationRouter(): AppRouter = navigator

    /** The main screen's view model, shared by the screens it hosts. */
    val sharedViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), CoreInjector.viewModelFactory)[MainViewModel::class.java]
    }

    val mainViewModel: MainViewModel get() = sharedViewModel

    val parentViewModel: MainViewModel get() = sharedViewModel

    fun activityViewModel(): MainViewModel = sharedViewModel

    val activityViewModel: MainViewModel get() = sharedViewModel

    /** Runs the screen's reload again, as its retry button does. */
    fun retry() = onRetry(ConsumableEvent(RetryRequestType.RELOAD))

    /** Opens the link in the browser. */
    fun openUrl(url: String, title: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The search bar's query; screens with one override it. */
    open fun onSearch(query: String?) = Unit

    // Voice search. The recogniser's first result comes back to onSpeechResult.
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let(::onSpeechResult)
    }

    fun startVoiceSearch() = speechLauncher.launch(
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
    )

    open fun onSpeechResult(query: String) = onVoiceSearchResult(query)

    open fun onVoiceSearchResult(query: String?) = setQueryText(query)

    /** A screen with a search field shows the recognised [query] in it. */
    open fun setQueryText(query: String?) = Unit

    fun dispatchEvent(event: AccountSettingsEvent) = navigate(event)

    fun binding(): VB = binding

    fun sharedViewModel(): MainViewModel = sharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        CoreInjector.graph(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
        RetryDialogFragment.listen(this, errorManager::retry)
    }

    /** The screen's own theme over the activity's; 0 keeps the activity's. */
    open fun getTheme(): Int = 0

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return if (getTheme() == 0) inflater else inflater.cloneInContext(ContextThemeWrapper(requireContext(), getTheme()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.errorEvents.collect { event ->
                        event.getContentIfNotHandled()?.let { errorManager.handleError(it, event.retryRequestType) }
                    }
                }
                launch { NavigateToComparisonCollector(this@BaseFragment).collect() }
                launch { viewModel.screenNavigation.collect { navigator.navigate(it, false) } }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { RetryErrorsLifecycleScope(this@BaseFragment, Lifecycle.State.STARTED).run() }
        observeLiveData()
        observeViewModel()
        observeData()
        bindObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun observeLiveData() = Unit

    open fun observeViewModel() = Unit

    open fun observeData() = Unit

    open fun bindObservers() = Unit

    /** Closes this screen. */
    fun dismiss() {
        findNavController().popBackStack()
    }

    /** A retry that the errorManager hands on, taken once. */
    open fun onRetryAction(event: Event<RetryRequestType>) {
        event.contentIfNotHandled?.let { onRetry(ConsumableEvent(it)) }
    }

    /** A retry chosen in the retry dialog; each screen reloads what failed. */
    open fun onRetry(retryEvent: ConsumableEvent<RetryRequestType>) = onRetryRequested(retryEvent)

    open fun onRetryRequested(retryEvent: ConsumableEvent<RetryRequestType>) = onRetryEvent(retryEvent)

    open fun onRetryEvent(retryEvent: ConsumableEvent<RetryRequestType>) = Unit

    fun navigate(event: AccountSettingsEvent) = AccountSettingsEvent.send(event)

    fun eventHandler(): AccountSettingsEvent.Companion = AccountSettingsEvent

    fun eventBus(): AccountSettingsEvent.Companion = AccountSettingsEvent

    fun showError(message: String?, title: String? = null) = RetryDialogFragment.showError(this, message, title)

    /** Shows [error]'s message with a retry of [type], which comes back to [onRetry]. */
    fun showError(error: Throwable?, type: RetryRequestType) = showRetry(error?.message, type)

    fun showMessage(message: String?, title: String?) = RetryDialogFragment.showMessage(this, message, title)

    fun show(message: String?, title: String?) = showMessage(message, title)

    fun showSnackbar(message: String?, title: String?) = showMessage(message, title)

    fun showRetry(message: String?, type: RetryRequestType) = RetryDialogFragment.showRetry(this, message, type)
}
