/*
 * Binds one tab of the terms screen: a title text and an indicator view inside a LinearLayout
 * root. Only the three-argument inflate is offered, for tabs created inside a parent.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldarel.android.senukai.R;

/** View binding of layout/item_terms_tab, in the form the view binding compiler writes. */
public final class ItemTermsTabBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns that type without a cast at the call site.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final View tabIndicator;
    @NonNull public final TextView tabTitleTv;

    private ItemTermsTabBinding(@NonNull LinearLayout rootView, @NonNull View tabIndicator, @NonNull TextView tabTitleTv) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.tabTitleTv = tabTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTermsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_terms_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTermsTabBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root handed in is not a LinearLayout;
        // tabIndicator stays a plain View, so any view type in the layout fits it.
        return new ItemTermsTabBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tab_indicator),
                rootView.findViewById(R.id.tab_title_tv));
    }
}
