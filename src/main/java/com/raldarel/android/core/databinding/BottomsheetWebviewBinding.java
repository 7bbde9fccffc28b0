/*
 * Gives typed access to the web view bottom sheet's close icon, web content area, energy label
 * view and title text, built from one layout by inflate and bound by id in bind. The energy label
 * view is a custom view type, so the view under its id in the layout must be of that class for the
 * assignment in bind to succeed.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldarel.android.core.views.energy.EnergyLabelView;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottomsheet_webview, in the form the view binding compiler writes. */
public final class BottomsheetWebviewBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView closeBtn;
    @NonNull public final WebView contentWebView;
    @NonNull public final EnergyLabelView energyView;
    /**
     * Shares the title_tv id name with the store info sheet's title; each binding looks it up only
     * inside its own root, so the two never mix.
     */
    @NonNull public final TextView titleTv;

    private BottomsheetWebviewBinding(@NonNull View rootView, @NonNull ImageView closeBtn, @NonNull WebView contentWebView,
            @NonNull EnergyLabelView energyView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.contentWebView = contentWebView;
        this.energyView = energyView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root by hand keeps the returned view the layout's
        // root rather than the parent.
        View root = inflater.inflate(R.layout.bottomsheet_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetWebviewBinding bind(@NonNull View rootView) {
        // bind produces the same kind of instance whether the tree came from inflate or from a
        // view inflated elsewhere, as long as the tree holds these four ids.
        return new BottomsheetWebviewBinding(rootView,
                rootView.findViewById(R.id.close_btn),
                rootView.findViewById(R.id.content_web_view),
                rootView.findViewById(R.id.energy_view),
                rootView.findViewById(R.id.title_tv));
    }
}
