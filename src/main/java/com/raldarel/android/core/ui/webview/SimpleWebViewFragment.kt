/*
 * Shows a page in a WebView under a toolbar titled from the navigation arguments, and shows or
 * hides the activity's bottom navigation according to the same arguments. tel: and mailto: links
 * are handed to other apps. While the view is started, the fragment collects the view model's UI
 * state and acts on each event once: an error opens a retry prompt, and a load event loads the URL
 * with its POST bytes. Choosing RELOAD on that prompt sends a request back to the view model,
 * which closes the loop. The WebView is cleaned before the view is torn down.
 */
package com.raldarel.android.core.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.MailTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.raldarel.android.core.databinding.FragmentSimpleWebviewBinding
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.ui.model.add.cart.nav.model.HideVisibilityState
import com.raldarel.android.core.ui.model.add.cart.nav.model.ShowVisibilityState
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewModelFragment
import screen.SimpleWebViewNavArgs
import events.ConsumableEvent
import utils.IntentUtils
import utils.WebViewCleaner
import visibility.ToolbarVisibilityState
import webview.WebViewLoader

class SimpleWebViewFragment :
    BaseViewModelFragment<SimpleWebViewViewModel, FragmentSimpleWebviewBinding>(
        SimpleWebViewViewModel::class.java,
        FragmentSimpleWebviewBinding::inflate,
    ) {
    @Inject lateinit var intentUtils: IntentUtils

    private val navArgs: SimpleWebViewNavArgs by navArgs()


    // Hands tel: and mailto: links to other apps instead of loading them in the web view.
    private val webViewClient = object : WebViewClient() {

        // Returning true stops the WebView from navigating to the link, while false lets it load
        // normally.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

            val uri = request.url

            return when {

                uri?.scheme == "tel" -> {
                    intentUtils.launch(requireContext(), Intent(Intent.ACTION_DIAL, uri))
                    true
                }

                // A mailto link with no recipient still returns true, so nothing loads and no
                // email app opens.
                uri != null && "mailto" == uri.scheme -> {
                    val to = MailTo.parse(uri).to
                    if (to != null) {
                        intentUtils.composeEmail(requireContext(), to)
                    }
                    true
                }

                else -> false
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val finalToolbarConfig =
            SenukaiToolbar.ToolbarConfig().apply {
                // Passing the fragment's nav controller lets the toolbar drive back navigation.
                this.navController = this@SimpleWebViewFragment.navController
                this.title = navArgs.arguments.title
            }

        binding.simpleWebViewTb.setToolbar(finalToolbarConfig)

        val settings = binding.simpleWv.settings
        // With overview mode and a wide viewport together, pages built for desktop widths are
        // zoomed out to fit the screen.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(false)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        binding.simpleWv.webViewClient = webViewClient


        val bottomNavState =
            if (!navArgs.arguments.isBottomNavVisible) {
                ToolbarVisibilityState.Hide(HideVisibilityState.HIDE_IMMEDIATE)
            } else {
                ToolbarVisibilityState.Show(ShowVisibilityState.SHOW_IMMEDIATE)
            }

        // The state goes to the activity-level view model, so it changes the host's bottom
        // navigation rather than a view inside this fragment.
        activityViewModel().toolbarVisibility.setVisibility(bottomNavState)

        // The view model is registered on the view lifecycle, not the fragment's, so its callbacks
        // follow view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so no loads or retry prompts happen in the background.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only a non-null result of consume() is acted on, so when the same state is
                    // collected again after a restart, its event is not repeated.
                    viewModel.stateHolder.uiState.collect { uiState ->
                        uiState.event?.consume()?.let { event ->
                            when (event) {
                                is SimpleWebViewUIEvent.ShowErrorMessage -> {
                                    showRetry(event.message, RetryRequestType.RELOAD)
                                }

                                is SimpleWebViewUIEvent.OnLoadWebView -> {
                                    WebViewLoader.load(binding.simpleWv, event.url, event.postDataByteArray)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRetry(retryEvent: ConsumableEvent<RetryRequestType>) {
        // Retry events of any other type return here without being consumed.
        if (retryEvent.value != RetryRequestType.RELOAD) return

        retryEvent.consume()?.let {
            // The view model reacts to this signal, which may lead to a new load event in the
            // collector above.
            viewModel.reloadRequests.send(Unit)
        }
    }

    override fun onDestroyView() {
        // Cleaning runs before super, while the binding and its WebView are still available.
        WebViewCleaner.clean(binding.simpleWv)
        super.onDestroyView()
    }
}
