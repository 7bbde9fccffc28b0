/*
 * Abstract binding for the consent screen: it exposes the ten views that code needs as final
 * fields, plus the bindable presenter, and offers inflate and bind factories that all use one
 * layout id. The concrete subclass decides which text, listener and checked state each view gets,
 * and implements setPresenter.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.ui.consent.ConsentPresenter;

public abstract class ActivityConsentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton acceptButton;
    @NonNull
    public final AppCompatTextView loadingText;
    @NonNull
    public final MaterialButton logoutButton;
    @NonNull
    public final CheckBox marketingCheckBox1;
    @NonNull
    public final CheckBox marketingCheckBox2;
    @NonNull
    public final AppCompatTextView marketingConsentText1;
    @NonNull
    public final AppCompatTextView marketingConsentText2;
    @NonNull
    public final AppCompatTextView marketingTitle;
    @NonNull
    public final AppCompatTextView plasticCardHint;
    @NonNull
    public final AppCompatTextView termsText;
    @Bindable
    public ConsentPresenter mPresenter;

    /**
     * Receives the views already cast by the subclass. The parameter order differs from the field
     * declaration order, so adding a view means updating both this signature and the subclass's
     * super call in step.
     */
    public ActivityConsentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView termsText2, AppCompatTextView plasticCardHint2, AppCompatTextView marketingTitle2, AppCompatTextView marketingConsentText12, AppCompatTextView marketingConsentText22, AppCompatTextView loadingText2, MaterialButton acceptButton2, MaterialButton logoutButton2, CheckBox marketingCheckBox12, CheckBox marketingCheckBox22) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsText = termsText2;
        this.plasticCardHint = plasticCardHint2;
        this.marketingTitle = marketingTitle2;
        this.marketingConsentText1 = marketingConsentText12;
        this.marketingConsentText2 = marketingConsentText22;
        this.loadingText = loadingText2;
        this.acceptButton = acceptButton2;
        this.logoutButton = logoutButton2;
        this.marketingCheckBox1 = marketingCheckBox12;
        this.marketingCheckBox2 = marketingCheckBox22;
    }

    @Nullable
    public ConsentPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implemented by the subclass, which also flags the presenter as dirty and requests a rebind.
     */
    public abstract void setPresenter(@Nullable ConsentPresenter consentPresenter);

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the generic inflateInternal result without a cast, while the overload below
        // casts explicitly; both use the same layout id.
        return ViewDataBinding.inflateInternal(inflater, 2131558440, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout is inflated detached, and its root becomes the returned
        // binding's root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityConsentBinding) ViewDataBinding.inflateInternal(inflater, 2131558440, null, false, component);
    }

    /**
     * Binds an existing view hierarchy of this layout rather than inflating a new one, using the
     * default component.
     */
    public static ActivityConsentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConsentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConsentBinding) bind(component, view, 2131558440);
    }
}
