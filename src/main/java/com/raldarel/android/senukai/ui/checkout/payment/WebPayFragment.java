/*
 * Shows the payment page in a WebView and reports the outcome to its activity. onActivityCreated
 * passes the URL from the arguments to WebPayPresenter, which calls back loadUrl. The
 * WebViewClient sends each URL the page navigates to through parseResponse and reports page start
 * and finish as progress. The presenter then drives setResult, close and openMOQ.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

public class WebPayFragment extends BaseMvpFragment<WebPayView, WebPayPresenter> implements WebPayView {

    /**
     * WebPayContainerActivity.getIntent stores the URL under this same key.
     */
    public static final String EXTRA_PAYMENT_URL = "extra.payment.url";

    public Lazy<WebPayPresenter> lazyPresenter;

    public WebView webView;

    public static WebPayFragment newInstance(Bundle args) {
        WebPayFragment webPayFragment = new WebPayFragment();
        webPayFragment.setArguments(args);
        return webPayFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558538, container, false);
        webView = view.findViewById(R.id.webview);
        ProgressBar progressBar = view.findViewById(R.id.load_progress);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These settings are applied here, before onActivityCreated triggers the first load, so
        // the first page already runs with script enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                presenter.parseResponse(url);
                // Returning false lets the WebView load the URL itself. parseResponse only
                // inspects the URL, though it may close the screen.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Start and finish go through the presenter as dispatcher actions, so the
                // container's progress bar, not one in this layout, reflects loading.
                presenter.toggleProgress(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                presenter.toggleProgress(true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        Bundle data = getArguments();
        // If there are no arguments or no URL under the key, nothing is loaded.
        if (data != null && data.containsKey(EXTRA_PAYMENT_URL)) {
            presenter.load(data.getString(EXTRA_PAYMENT_URL));
        }
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((CheckoutInjection.Component) component).inject(this);
    }

    @NonNull
    @Override
    public WebPayPresenter createPresenter() {
        return lazyPresenter.get();
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setResult(int result) {
        // Sets the hosting activity's result, which the screen that started it receives. The codes
        // come from WebPayPresenter.parseResponse.
        getActivity().setResult(result);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void openMOQ(String url) {
        // Hands the URL and a package name to Utils.openViewIntent. If that throws
        // ActivityNotFoundException, Utils.openPlayStore gets the same package name instead.
        try {
            Utils.openViewIntent(getContext(), url, "lt.momo.app");
        } catch (ActivityNotFoundException exception) {
            Utils.openPlayStore(getContext(), "lt.momo.app");
        }
    }
}
