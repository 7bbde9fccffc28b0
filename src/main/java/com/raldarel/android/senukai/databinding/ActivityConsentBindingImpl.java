/*
 * Keeps the consent screen in sync with ConsentPresenter. Four observable booleans (plastic card
 * usable, two marketing consents, loading) drive visibility and checked state, the checkboxes
 * write back into the presenter, and the accept and logout buttons call updateConsent and logOut.
 * Changes set dirty bits 1, 2, 4 and 8 for those observables, 16 for a new presenter and 32 for a
 * full invalidation. executeBindings takes and clears the bits under the lock and reloads only the
 * values whose own bit, or the presenter or invalidate bit, is set.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.generated.callback.OnClickListener;
import com.raldarel.android.senukai.ui.consent.ConsentPresenter;
import com.raldarel.android.senukai.utils.BindingAdapters;

public class ActivityConsentBindingImpl extends ActivityConsentBinding implements OnClickListener.Listener {
    /**
     * Reverse direction for checkbox 1: its checked state is written into
     * presenter.marketingConsent2, the same field executeBindings uses to set checkbox 1. With no
     * presenter or no field, the toggle is dropped.
     */
    public InverseBindingListener consent1Listener = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            boolean isChecked = ActivityConsentBindingImpl.this.marketingCheckBox1.isChecked();
            boolean value1 = false;
            ObservableBoolean NullablemarketingConsent2View = null;
            boolean value2 = false;
            ConsentPresenter presenter = ActivityConsentBindingImpl.this.mPresenter;
            if (presenter != null) {
                value1 = true;
            }
            if (value1) {
                NullablemarketingConsent2View = presenter.marketingConsent2;
                value2 = NullablemarketingConsent2View != null;
            }
            if (value2) {
                NullablemarketingConsent2View.set(isChecked);
            }
        }
    };
    /**
     * Mirror of the listener above: checkbox 2 writes into marketingConsent1, the field that
     * drives its checked state.
     */
    public InverseBindingListener consent2Listener = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            boolean isChecked = ActivityConsentBindingImpl.this.marketingCheckBox2.isChecked();
            boolean value1 = false;
            ObservableBoolean NullablemarketingConsent1View = null;
            boolean value2 = false;
            ConsentPresenter presenter = ActivityConsentBindingImpl.this.mPresenter;
            if (presenter != null) {
                value1 = true;
            }
            if (value1) {
                NullablemarketingConsent1View = presenter.marketingConsent1;
                value2 = NullablemarketingConsent1View != null;
            }
            if (value2) {
                NullablemarketingConsent1View.set(isChecked);
            }
        }
    };
    /**
     * All bits are set at start; the constructor's invalidateAll replaces them with 32.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView11;
    /**
     * Click listener ids route through _internalCallbackOnClick: id 1 reaches updateConsent and id
     * 2 reaches logOut.
     */
    @Nullable
    public final View.OnClickListener mcallback2;
    @Nullable
    public final View.OnClickListener mcallback1;

    @Override // com.raldarel.android.senukai.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean value2 = false;
        ConsentPresenter consentPresenter = null;
        if (sourceId == 1) {
            ConsentPresenter Presenter = this.mPresenter;
            if (Presenter != null) {
                value2 = true;
            }
            if (value2) {
                consentPresenter = Presenter;
            }
            if (consentPresenter != null) {
                consentPresenter.updateConsent();
            }
        } else if (sourceId == 2) {
            ConsentPresenter Presenter2 = this.mPresenter;
            if (Presenter2 != null) {
                value2 = true;
            }
            if (value2) {
                consentPresenter = Presenter2;
            }
            if (consentPresenter != null) {
                consentPresenter.logOut();
            }
        }
    }

    public ActivityConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views, at indices 0–11, are collected from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private ActivityConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observables are tracked. The indices follow the super constructor's parameter
        // order: for example, bindings[3] becomes termsText and bindings[1] becomes loadingText,
        // while checkbox 1 is bindings[8] and checkbox 2 is bindings[7].
        super(bindingComponent, root, 4, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (MaterialButton) bindings[9], (MaterialButton) bindings[10], (CheckBox) bindings[8], (CheckBox) bindings[7]);
        this.termsText.setTag(null);
        this.plasticCardHint.setTag(null);
        this.marketingTitle.setTag(null);
        this.marketingConsentText1.setTag(null);
        this.marketingConsentText2.setTag(null);
        this.loadingText.setTag(null);
        this.acceptButton.setTag(null);
        this.logoutButton.setTag(null);
        this.marketingCheckBox1.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Index 11 is the one extra view kept here: the container whose visibility and
        // clickability follow the loading flag.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[11];
        this.mboundView11 = constraintLayout2;
        constraintLayout2.setTag(null);
        this.marketingCheckBox2.setTag(null);
        setRootTag(root);
        // The callbacks are created after the views are mapped and before invalidateAll, so the
        // first executeBindings can attach them to the buttons.
        this.mcallback2 = new OnClickListener(this, 2);
        this.mcallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 15 is the presenter, the same id passed to notifyPropertyChanged.
        if (15 != variableId) {
            return false;
        }
        setPresenter((ConsentPresenter) variable);
        return true;
    }

    @Override // com.raldarel.android.senukai.databinding.ActivityConsentBinding
    public void setPresenter(@Nullable ConsentPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 16 is part of every per-observable mask (49, 50, 52, 56), so a new presenter
            // re-reads and re-registers all four observables.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 plastic card, 1
        // consent 2, 2 consent 1, 3 loading. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangePresenterSmartNetPlasticCardUsable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangePresenterMarketingConsent2((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePresenterMarketingConsent1((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePresenterLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenterSmartNetPlasticCardUsable(ObservableBoolean Presenter, int fieldId) {
        // fieldId must be 0 for the bit to be set; any other field notification is ignored and
        // returns false, as in the three handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePresenterMarketingConsent2(ObservableBoolean Presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePresenterMarketingConsent1(ObservableBoolean Presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangePresenterLoading(ObservableBoolean Presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConsentPresenter Presenter = this.mPresenter;
        boolean smartNetPlasticCardUsable = false;
        boolean marketingConsent2 = false;
        boolean marketingConsent1 = false;
        boolean loading = false;
        // 63 is all six bits. Each inner mask adds 48 (16 for the presenter plus 32 for
        // invalidation) to one observable's bit, e.g. 49 = 32 + 16 + 1, so a change in loading
        // (bit 8) alone skips reloading the other three.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {
                // Registering a null observable drops the old subscription, so without a presenter
                // the value stays at its false default.
                ObservableBoolean NullablesmartNetPlasticCardUsableView = Presenter != null ? Presenter.smartNetPlasticCard : null;
                updateRegistration(0, NullablesmartNetPlasticCardUsableView);
                if (NullablesmartNetPlasticCardUsableView != null) {
                    smartNetPlasticCardUsable = NullablesmartNetPlasticCardUsableView.get();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableBoolean NullablemarketingConsent2View = Presenter != null ? Presenter.marketingConsent2 : null;
                updateRegistration(1, NullablemarketingConsent2View);
                if (NullablemarketingConsent2View != null) {
                    marketingConsent2 = NullablemarketingConsent2View.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableBoolean NullablemarketingConsent1View = Presenter != null ? Presenter.marketingConsent1 : null;
                updateRegistration(2, NullablemarketingConsent1View);
                if (NullablemarketingConsent1View != null) {
                    marketingConsent1 = NullablemarketingConsent1View.get();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableBoolean NullableloadingView = Presenter != null ? Presenter.loading : null;
                updateRegistration(3, NullableloadingView);
                if (NullableloadingView != null) {
                    loading = NullableloadingView.get();
                }
            }
        }
        // Bit 32 comes only from invalidateAll, so texts, click listeners and checkbox listeners
        // are set once per full invalidation, not on every observable change. The nested getString
        // calls format one string resource with another as its argument.
        if ((dirtyFlags & 32) != 0) {
            BindingAdapters.setHtmlTextValueWithUnderline(this.termsText,
                    this.termsText.getResources().getString(2131886211, this.termsText.getResources().getString(2131886209)), true);
            TextViewBindingAdapter.setText(this.marketingTitle,
                    this.marketingTitle.getResources().getString(2131886567, this.marketingTitle.getResources().getString(2131886603)));
            TextViewBindingAdapter.setText(this.marketingConsentText1,
                    this.marketingConsentText1.getResources().getString(2131886568, this.marketingConsentText1.getResources().getString(2131886606)));
            TextViewBindingAdapter.setText(this.marketingConsentText2, this.marketingConsentText2.getResources().getString(2131886569));
            TextViewBindingAdapter.setText(this.loadingText, this.loadingText.getResources().getString(2131886212));
            this.acceptButton.setOnClickListener(this.mcallback1);
            this.logoutButton.setOnClickListener(this.mcallback2);
            TextViewBindingAdapter.setText(this.marketingCheckBox1, this.marketingCheckBox1.getResources().getString(2131886571));
            // Passing the inverse listener makes user toggles flow back into the presenter; no
            // extra change listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox1, null, this.consent1Listener);
            TextViewBindingAdapter.setText(this.marketingCheckBox2, this.marketingCheckBox2.getResources().getString(2131886570));
            CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox2, null, this.consent2Listener);
        }
        if ((dirtyFlags & 49) != 0) {
            BindingAdapters.setVisibleOrGone(this.plasticCardHint, smartNetPlasticCardUsable);
        }
        if ((dirtyFlags & 50) != 0) {
            // Checkbox 1 shows marketingConsent2 (bit 2) and checkbox 2 below shows
            // marketingConsent1 (bit 4), the same pairing the inverse listeners write to.
            CompoundButtonBindingAdapter.setChecked(this.marketingCheckBox1, marketingConsent2);
        }
        if ((dirtyFlags & 56) != 0) {
            // While loading, the container is visible and clickable, so it can take taps; when not
            // loading, it is gone and not clickable.
            this.mboundView11.setClickable(loading);
            BindingAdapters.setVisibleOrGone(this.mboundView11, loading);
        }
        if ((dirtyFlags & 52) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.marketingCheckBox2, marketingConsent1);
        }
    }
}
