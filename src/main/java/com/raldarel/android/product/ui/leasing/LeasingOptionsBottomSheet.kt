/*
 * A dismissible bottom sheet that shows leasing content from LeasingOptionsViewModel in a WebView.
 * Once the view exists, it wires the close button and observes the view model. Each leasingInfo
 * emission displays only its first item, and an empty list leaves the sheet unchanged. The WebView
 * is configured and then loaded with either inline HTML or a URL, and it is cleaned when the view
 * is destroyed.
 */
package com.raldarel.android.product.ui.leasing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import utils.WebViewTouchListener
import com.raldarel.android.product.databinding.BottomsheetLeasingInfoBinding
import utils.WebViewCleaner
import extensions.observe
import leasinginfo.LeasingContent
import webview.WebViewLoader

class LeasingOptionsBottomSheet : BaseBottomSheet<LeasingOptionsViewModel, BottomsheetLeasingInfoBinding>(
    LeasingOptionsViewModel::class.java, BottomsheetLeasingInfoBinding::inflate
) {

    override val isDismissible = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setOnClickListener { dismiss() }
        observeViewModel()
    }

    override fun observeViewModel() {
        observe(viewModel.leasingInfo) { contents -> contents.firstOrNull()?.let { showLeasingInfo(it) } }
        // Errors are observed with an empty handler, so this sheet shows nothing for them.
        observe(viewModel.error) {}
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showLeasingInfo(content: LeasingContent) {
        val webView = binding.leasingContent
        webView.setOnTouchListener(WebViewTouchListener(webView))
        // JavaScript and DOM storage are enabled, and zoom is turned off.
        webView.settings.apply {
            loadWithOverviewMode = true
            setSupportZoom(false)
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // HTML wins: the URL is loaded only when html is empty, and if both are empty nothing is
        // loaded.
        if (content.html.isNotEmpty()) loadHTML(webView, content.html)
        else if (content.url.isNotEmpty()) WebViewLoader.loadUrl(webView, content.url, content.pair)

        webView.webChromeClient = object : WebChromeClient() {}
    }

    private fun loadHTML(webView: WebView, html: String) {
        val encoding = Charsets.UTF_8.toString()
        // The base URL and history URL are null, and the string is given as text/html in UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html", encoding, null)
    }

    override fun onDestroyView() {
        WebViewCleaner.clean(binding.leasingContent)
        super.onDestroyView()
    }
}
