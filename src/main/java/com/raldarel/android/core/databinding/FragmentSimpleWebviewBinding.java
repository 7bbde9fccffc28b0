/*
 * Gives typed access to a screen made of a toolbar and a web view: inflate creates the tree from
 * the layout, bind finds both views by id under the root, and getRoot returns that root.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_simple_webview, in the form the view binding compiler writes. */
public final class FragmentSimpleWebviewBinding implements ViewBinding {
    @NonNull private final View rootView;
    /**
     * SenukaiToolbar is a custom view, so the view under this id must be of that class, or bind
     * fails with ClassCastException.
     */
    @NonNull public final SenukaiToolbar simpleWebViewTb;
    @NonNull public final WebView simpleWv;

    private FragmentSimpleWebviewBinding(@NonNull View rootView, @NonNull SenukaiToolbar simpleWebViewTb, @NonNull WebView simpleWv) {
        this.rootView = rootView;
        this.simpleWebViewTb = simpleWebViewTb;
        this.simpleWv = simpleWv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout's root, with layout params for
        // parent if one is given.
        View root = inflater.inflate(R.layout.fragment_simple_webview, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleWebviewBinding bind(@NonNull View rootView) {
        return new FragmentSimpleWebviewBinding(rootView,
                rootView.findViewById(R.id.simple_web_view_tb),
                rootView.findViewById(R.id.simple_wv));
    }
}
