/*
 * Full-screen bottom sheet that shows web content described by WebViewArgs: a title, an optional
 * energy label, and either inline HTML or a URL. The URL is loaded with an authorization header
 * when the content is marked as authed. Its WebViewClient keeps link navigation inside the
 * WebView, sends tel: links to the dialer and mailto: links to the email helper, and reloads once
 * when a page finishes with no content. The WebView is cleaned when the view is destroyed.
 */
package com.raldarel.android.core.ui.shared

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.navArgs

import bottomsheet.BaseWebViewSheet
import bottomsheet.WebViewArgs

import com.raldarel.android.core.databinding.BottomsheetWebviewBinding

import energy.EnergyDisplayData

import javax.inject.Inject

import mailto.MailToUri

import utils.IntentUtils
import utils.WebViewAuthHeaderResolver
import utils.WebViewCleaner
import utils.WebViewTouchListener

import webview.WebViewLoader

@SuppressLint("SetJavaScriptEnabled")
class WebViewBottomSheet : BaseWebViewSheet<BottomsheetWebviewBinding>(BottomsheetWebviewBinding::inflate) {

    override val fullscreen: Boolean = true
    private val navArgs: WebViewArgs by navArgs()
    private val args: WebViewArgs
        get() = navArgs

    @Inject
    lateinit var webViewAuthHeaderResolver: WebViewAuthHeaderResolver
    @Inject
    lateinit var intentUtils: IntentUtils
    private val webViewClient = ContentWebViewClient()

    private inner class ContentWebViewClient : WebViewClient() {
        // Set on the first empty-page reload so a page that stays empty cannot reload forever; one
        // client is created per sheet instance.
        private var reloadedEmptyPage = false

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url

            if (url?.scheme == "tel") {
                intentUtils.startIntent(requireContext(), Intent(Intent.ACTION_DIAL, url))
            } else if (url != null && "mailto" == url.scheme) {
                // The address comes from the parsed "to" header; without one the click is still
                // consumed and nothing opens.
                val email = MailToUri.parse(url).headers["to"] ?: return true

                intentUtils.sendEmail(requireContext(), email)
            } else {
                // Any other link loads in this same WebView, directly and without the
                // authorization header that loadUrl adds.
                view.loadUrl(request.url.toString())
            }

            // Returning true for every URL stops the WebView's default handling, since each case
            // was handled above.
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Reload once when the page finished without rendering any content
            if (view.contentHeight == 0 && !reloadedEmptyPage) {
                reloadedEmptyPage = true
                // The reload goes through loadUrl so an authed page gets its header again.
                loadUrl(view, url)
            } else {
                super.onPageFinished(view, url)
            }
        }
    }

    private class ChromeClient : WebChromeClient()

    override fun onDestroyView() {
        with(binding.contentWebView) {
            WebViewCleaner.clean(this)
        }
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            closeBtn.setOnClickListener { dismiss() }
            val title = args.content.title
            titleTv.text = title

            val energyLabel = args.content.energyLabelData
            if (energyLabel != null) {
                energyView.setEnergyData(
                    EnergyDisplayData(
                        energyClass = energyLabel.color,
                        scaleValue = energyLabel.value,
                        scaleFirst = energyLabel.scaleFirstValue,
                        scaleSecond = energyLabel.scaleLastValue,
                        scaleImage = energyLabel.imageUrl,
                        dataSheetUrl = energyLabel.dataSheetUrl
                    )
                )
                energyView.clearBackground()
            }

            contentWebView.setOnTouchListener(WebViewTouchListener(contentWebView))
            contentWebView.settings.apply {
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(args.content.isZoomEnabled)
            }

            val html = args.content.html
            if (html != null) {
                // Inline HTML takes precedence over url; with a null base URL, relative links in
                // the HTML have nothing to resolve against. When both are null the WebView stays
                // blank.
                contentWebView.loadDataWithBaseURL(null, html, "text/html", Charsets.UTF_8.toString(), null)
            } else {
                val url = args.content.url
                if (url != null) {
                    loadUrl(contentWebView, url)
                }
            }
            contentWebView.webChromeClient = ChromeClient()
            // From here on, link clicks and onPageFinished go through ContentWebViewClient.
            contentWebView.webViewClient = webViewClient
        }
    }

    private fun loadUrl(view: WebView, url: String) {
        // The header is resolved for each URL, but only when the content is flagged as authed;
        // otherwise WebViewLoader gets null.
        val authorizationHeader = if (args.content.isAuthedUrl) {
            webViewAuthHeaderResolver.resolve(url)
        } else {
            null
        }
        WebViewLoader.load(view, url, authorizationHeader)
    }
}
