/*
 * Shows either a remote page or a supplied HTML string inside a WebView, or hands a URL to a
 * Chrome Custom Tab or another app. onActivityCreated configures the WebView and reads the
 * fragment arguments, then routes the chosen action through the presenter, which calls back into
 * loadUrl, loadHtml or loadUrlExternalBrowser here. Links tapped inside the page come back through
 * WebContentClient and follow the same routing. The openedExternally flag, set when a URL is
 * handed off, makes onPause finish the host activity.
 */
package com.raldarel.android.senukai.ui.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import timber.log.Timber;

import com.raldarel.android.senukai.BuildConfig;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.IntentUtils;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.web.CustomTabActivityHelper;

import dagger.Lazy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebContentFragment extends BaseMvpFragment<WebContentView, WebContentPresenter> implements WebContentView {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Extra {
    }

    public WebView webView;
    /**
     * Filled by the members injector and read by createPresenter, so injection has to run before
     * the presenter is created.
     */
    public Lazy<WebContentPresenter> lazyPresenter;
    /**
     * True while a URL has been handed to a custom tab or another app; onPause then finishes the
     * host activity, so this screen closes once the other app comes forward.
     */
    public boolean openedExternally = false;

    @Override
    public void injectComponent(BaseActivityComponent activityComponent) {
        ((WebInjection.Component) activityComponent).inject(this);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadUrlExternalBrowser(String url) {
        // Set before opening the tab so the flag is already true when onPause runs.
        openedExternally = true;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ColorUtils.getColor(getContext(), 2131100365));
        builder.setShowTitle(true);

        // The lambda is the fallback; it reopens the original url string rather than the Uri it is
        // given.
        CustomTabActivityHelper.openCustomTab(getActivity(), builder.build(), Uri.parse(url),
                (activity, uri) -> openExternalIntent(url, activity, uri));
    }

    /**
     * Fallback used by CustomTabActivityHelper. It opens the url string with ACTION_VIEW and
     * ignores the passed Uri. If no app handles the intent, the exception is swallowed and the
     * flag is cleared.
     */
    private void openExternalIntent(String url, Activity activity, Uri ignored) {
        openedExternally = false;
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        try {
            // Set before startActivity so the flag is already true when onPause runs; the catch
            // below clears it so the activity stays open when no app handles the intent.
            openedExternally = true;
            startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            openedExternally = false;
        }
    }

    @Override
    public void loadHtml(String html) {
        // Jsoup.parse always builds a full document, wrapping a bare snippet in html and body, so
        // the html selection below finds an element even for a fragment.
        Document doc = Jsoup.parse(html);
        Elements elements = doc.select("html");
        // Each call appends one declaration to the html element's inline style, so an existing
        // "color:red;" ends up as "color:red; font-size:4vw; font-family:sans-serif; padding:8px
        // 8px 8px 8px;". A 4vw font size scales the text with the viewport width.
        appendStyle(elements, formatStyle("font-size", "4vw"));
        appendStyle(elements, formatStyle("font-family", "sans-serif"));
        appendStyle(elements, formatStyle("padding", "8px 8px 8px 8px"));
        webView.loadDataWithBaseURL(null, doc.outerHtml(), "text/html", "utf-8", null);
    }

    private void appendStyle(Elements elements, String style) {
        for (Element element : elements) {
            appendStyle(element, style);
        }
    }

    /**
     * Keeps any inline style the HTML already had and adds the new rule after a space; because
     * later CSS declarations win, an earlier rule for the same property is overridden.
     */
    private void appendStyle(Element element, String style) {
        final String existingStyle = element.attr("style");
        style = Joiner.on(" ").join(existingStyle, style);
        applyStyle(element, style);
    }

    private void applyStyle(Element element, String style) {
        element.attr("style", style);
    }

    /**
     * For example ("padding", "8px 8px 8px 8px") gives "padding:8px 8px 8px 8px;".
     */
    private String formatStyle(String key, String value) {
        return key + ":" + value + ";";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode makes pages with a viewport meta tag lay out
        // at device width and other pages zoom out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
        });
        // Every link the page tries to follow is routed through this client; the context captured
        // here can be null, which the client checks before mail and phone handling.
        webView.setWebViewClient(new WebContentClient(getContext()));
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // "extra.url" is checked first, so when both keys are present the HTML is ignored;
            // with neither key nothing is loaded.
            if (bundle.containsKey("extra.url")) {
                if (forceWebView()) {
                    presenter.loadUrl(bundle.getString("extra.url"));
                } else {
                    presenter.loadUrlExternalBrowser(bundle.getString("extra.url"));
                }
            } else if (bundle.containsKey("extra.html")) {
                presenter.loadHtml(bundle.getString("extra.html"));
            }
        }
    }

    private boolean forceWebView() {
        final Bundle bundle = getArguments();
        // Because && binds tighter than ||, the WebView is used when the custom-tab feature is
        // off, or when the resolver extra equals "resolver.web.view"; with no arguments only the
        // feature decides.
        return !Features.get(getContext()).hasFeature("chrome_custom_tabs") ||
                bundle != null && "resolver.web.view".equals(bundle.get("extra.resolver"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558537, container, false);
        webView = view.findViewById(R.id.wv_web);
        return view;
    }

    private void toggleProgress(boolean show) {
        // No progress indicator is shown.
    }

    // Hosts listed in BuildConfig are not opened.
    private boolean allowedHost(String url) {
        try {
            URI uri = new URI(url);
            // An exact match of the parsed host against the BuildConfig.flavorDimensions entries
            // blocks the URL.
            if (Arrays.asList(BuildConfig.flavorDimensions).contains(uri.getHost())) {
                return false;
            }
        } catch (URISyntaxException e) {
            // A string that cannot be parsed as a URI is logged and then treated as allowed.
            Timber.e(e);
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (openedExternally) {
            getActivity().finish();
        }
    }

    @NonNull
    @Override
    public WebContentPresenter createPresenter() {
        // The Lazy caches the presenter after its first get(), so repeated calls return the same
        // instance.
        return lazyPresenter.get();
    }

    public static WebContentFragment newInstance(Bundle args) {
        WebContentFragment fragment = new WebContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public class WebContentClient extends WebViewClient {

        public final Context context;

        private WebContentClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            toggleProgress(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            toggleProgress(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With a null context a mailto link skips this branch and the tel check, and falls
            // through to the host check below.
            if (url.startsWith("mailto:") && context != null) {
                MailTo mailTo = MailTo.parse(url);
                IntentUtils.sendEmail(
                        context,
                        mailTo.getTo(),
                        mailTo.getSubject(),
                        mailTo.getBody()
                );
                // Reloading keeps the current page in the WebView after the mail or dial intent is
                // sent.
                view.reload();
                return true;
            } else if (url.startsWith("tel:")) {
                // A tel link with a null context matches no branch here and ends at the final
                // return, so nothing happens.
                if (context != null) {
                    IntentUtils.dialNumber(context, url);
                    view.reload();
                    return true;
                }
            } else if (allowedHost(url)) {
                if (forceWebView()) {
                    presenter.loadUrl(url);
                } else {
                    presenter.loadUrlExternalBrowser(url);
                }
            }
            // Returning true for every URL means the WebView never navigates by itself: new pages
            // load only through presenter.loadUrl, and a blocked host leaves the current page
            // showing.
            return true;
        }
    }
}
