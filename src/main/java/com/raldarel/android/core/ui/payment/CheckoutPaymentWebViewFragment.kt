/*
 * Shows a payment page in a WebView and reports page starts, page finishes, redirects and back
 * presses to the view model by emitting to its flows. In the other direction, the view model's
 * screen state drives the progress bar and one-off messages. Those messages either show
 * information, leave this screen for an error destination, or tell the WebView what to load.
 * Screen state is collected only while the view is at least started.
 */
package com.raldarel.android.core.ui.payment

import androidx.navigation.fragment.findNavController
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.fragment.BaseFragment
import databinding.FragmentCheckoutPaymentWebviewBinding
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import webview.WebViewLoader

internal class CheckoutPaymentWebViewFragment :
    BaseFragment<AuthConsentViewModel, FragmentCheckoutPaymentWebviewBinding>(
        AuthConsentViewModel::class.java, FragmentCheckoutPaymentWebviewBinding::inflate
    ) {

    /**
     * Only observes navigation. Each callback emits Unit or the URL with tryEmit, which does not
     * suspend, so the WebView's callback thread never waits on the view model.
     */
    inner class PageWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            viewModel.webPageFinished.tryEmit(Unit)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.webPageStarted.tryEmit(Unit)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            viewModel.urlRedirect.tryEmit(request.url)
            // Returning false lets the WebView carry out the redirect itself; the view model sees
            // each URL but cannot cancel the load here.
            return false
        }
    }

    private val webViewClient = PageWebViewClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        // The callback is created enabled and tied to this fragment's lifecycle. Every back press
        // is therefore sent to the view model and gets no default handling while the fragment is
        // active.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.backPressed.tryEmit(Unit)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Settings are applied before the client is attached and before any page is loaded.
            with(webView.settings) {
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(false)
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webView.webViewClient = webViewClient
            ivClose.setOnClickListener { viewModel.onCloseButtonClicked() }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so the view is not updated while hidden.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.screenState.flow.collect { state ->
                        binding.progressBar.visibility =
                            if (state.isLoading) View.VISIBLE else View.GONE
                        // An event is handled only when consume returns a message, so the same
                        // state can be applied again without repeating the message.
                        state.event?.consume()?.let { message ->
                            when (message) {
                                is MessageUI.Information ->
                                    showMessage(message.text, null)
                                is MessageUI.Error -> {
                                    val event = AccountSettingsEvent.Error(message.title, message.text)
                                    // This screen is popped before navigating, so the error
                                    // destination replaces the payment page instead of opening on
                                    // top of it.
                                    this@CheckoutPaymentWebViewFragment.findNavController().popBackStack()
                                    navigate(event)
                                }
                                is MessageUI.ServerError -> {
                                    this@CheckoutPaymentWebViewFragment.findNavController().popBackStack()
                                    navigate(message.event)
                                }
                                is MessageUI.WebView -> {
                                    // The view model decides the URL and content; this is the only
                                    // place that puts a page into the WebView.
                                    WebViewLoader.load(
                                        binding.webView, message.url, message.content
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
