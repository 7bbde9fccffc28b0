/*
 * Keeps a registration form's views and a RegistrationPresenter's observable fields in step in
 * both directions. A presenter-side change marks a bit in mDirtyFlags, either through
 * onFieldChange or through setPresenter, and requestRebind schedules executeBindings.
 * executeBindings snapshots and clears the bits, re-registers observers on the affected presenter
 * fields and pushes their values into the widgets. User edits flow back through the
 * InverseBindingListener fields, each of which reads one widget and writes one presenter field,
 * and a register-button click reaches presenter.register() through _internalCallbackOnClick. The
 * constructor maps the views and calls invalidateAll, so the first pass also attaches every
 * listener and fixed text.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated OnClickListener.Listener so that mCallback15, built with source id 1,
 * can route register-button clicks back to _internalCallbackOnClick.
 */
public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements com.raldarel.android.senukai.generated.callback.OnClickListener.Listener {

    /**
     * Maps view ids to their slots in the array filled by mapBindings; slots 15 to 17 follow the
     * bound views in slots 0 to 14 and are handed to the superclass constructor as they stand.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.rootCoordinatorLayout, 15);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.title, 16);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.createAccountButton, 17);
    }
    // views
    @NonNull
    public final android.widget.TextView termsTextView;
    @NonNull
    public final android.widget.TextView privacyTextView;
    @NonNull
    public final android.widget.Button registerButton;
    /**
     * Shown or hidden on every pass that touches presenter.hasPlasticCard, using the same boolean
     * that checks termsCheckBox.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout hasPlasticCardContainer;
    @NonNull
    public final android.widget.TextView htmlLinkTextView;
    @NonNull
    public final android.widget.TextView agreementTextView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener emailChangedListener = new androidx.databinding.InverseBindingListener() {
        // Attached to emailEditText in the 0x400 block of executeBindings; copies the current text
        // into presenter.email. If either presenter or its email field is null, the edit is
        // dropped without an error.
        @Override
        public void onChange() {
            // Inverse of presenter.email.get()
            //         is presenter.email.set((java.lang.String) newValue)
            java.lang.String emailEditTextGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // Read at call time rather than captured, so a listener attached once keeps following
            // whatever setPresenter installed last.
            com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
            if (presenter != null) {
                androidx.databinding.ObservableField<java.lang.String> presenterEmail = presenter.email;
                if (presenterEmail != null) {
                    // Setting the observable calls back into onFieldChange for slot 7, which sets
                    // 0x80, and the next pass writes the text back; TextViewBindingAdapter.setText
                    // skips the write when the contents are unchanged, so the round trip does not
                    // loop.
                    presenterEmail.set(emailEditTextGetText);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener firstNameChangedListener = new androidx.databinding.InverseBindingListener() {
        // Attached to nameEditText; copies its text into presenter.firstName, with the same null
        // guards as the email listener.
        @Override
        public void onChange() {
            // Inverse of presenter.firstName.get()
            //         is presenter.firstName.set((java.lang.String) newValue)
            java.lang.String nameEditTextGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
            if (presenter != null) {
                androidx.databinding.ObservableField<java.lang.String> presenterFirstName = presenter.firstName;
                if (presenterFirstName != null) {
                    presenterFirstName.set(nameEditTextGetText);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener hasPlasticCardChangedListener = new androidx.databinding.InverseBindingListener() {
        // Attached to termsCheckBox; copies its checked state into presenter.hasPlasticCard.
        // Because that value also drives hasPlasticCardContainer, ticking the box shows the
        // container on the next pass and unticking hides it.
        @Override
        public void onChange() {
            // Inverse of presenter.hasPlasticCard.get()
            //         is presenter.hasPlasticCard.set((boolean) newValue)
            boolean termsCheckBoxIsChecked = termsCheckBox.isChecked();
            com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
            if (presenter != null) {
                androidx.databinding.ObservableBoolean presenterHasPlasticCard = presenter.hasPlasticCard;
                if (presenterHasPlasticCard != null) {
                    presenterHasPlasticCard.set(termsCheckBoxIsChecked);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener lastNameChangedListener = new androidx.databinding.InverseBindingListener() {
        // Attached to phoneEditText; copies its text into presenter.lastName, which
        // executeBindings in turn writes back into phoneEditText.
        @Override
        public void onChange() {
            // Inverse of presenter.lastName.get()
            //         is presenter.lastName.set((java.lang.String) newValue)
            java.lang.String phoneEditTextGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
            if (presenter != null) {
                androidx.databinding.ObservableField<java.lang.String> presenterLastName = presenter.lastName;
                if (presenterLastName != null) {
                    presenterLastName.set(phoneEditTextGetText);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener marketingConsent1ChangedListener = new androidx.databinding.InverseBindingListener() {
        // Attached to newsletterCheckBox; copies its checked state into
        // presenter.marketingConsent2, the same field executeBindings uses to check
        // newsletterCheckBox.
        @Override
        public void onChange() {
            // Inverse of presenter.marketingConsent2.get()
            //         is presenter.marketingConsent2.set((boolean) newValue)
            boolean newsletterCheckBoxIsChecked = newsletterCheckBox.isChecked();
            com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
            if (presenter != null) {
                androidx.databinding.ObservableBoolean presenterMarketingConsent2 = presenter.marketingConsent2;
                if (presenterMarketingConsent2 != null) {
                    presenterMarketingConsent2.set(newsletterCheckBoxIsChecked);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener passwordChangedListener = new androidx.databinding.InverseBindingListener() {
        // Attached to passwordEditText; copies its text into presenter.password.
        @Override
        public void onChange() {
            // Inverse of presenter.password.get()
            //         is presenter.password.set((java.lang.String) newValue)
            java.lang.String passwordEditTextGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
            if (presenter != null) {
                androidx.databinding.ObservableField<java.lang.String> presenterPassword = presenter.password;
                if (presenterPassword != null) {
                    presenterPassword.set(passwordEditTextGetText);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener plasticCardNumberChangedListener = new androidx.databinding.InverseBindingListener() {
        // Attached to physicalCardNumberEditText; copies its text into
        // presenter.plasticCardNumber.
        @Override
        public void onChange() {
            // Inverse of presenter.plasticCardNumber.get()
            //         is presenter.plasticCardNumber.set((java.lang.String) newValue)
            java.lang.String physicalCardNumberEditTextGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(physicalCardNumberEditText);
            com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
            if (presenter != null) {
                androidx.databinding.ObservableField<java.lang.String> presenterPlasticCardNumber = presenter.plasticCardNumber;
                if (presenterPlasticCardNumber != null) {
                    presenterPlasticCardNumber.set(physicalCardNumberEditTextGetText);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener marketingConsent2ChangedListener = new androidx.databinding.InverseBindingListener() {
        // Attached to termsNewsCheckBox; copies its checked state into
        // presenter.marketingConsent1, the same field executeBindings uses to check
        // termsNewsCheckBox.
        @Override
        public void onChange() {
            // Inverse of presenter.marketingConsent1.get()
            //         is presenter.marketingConsent1.set((boolean) newValue)
            boolean termsNewsCheckBoxIsChecked = termsNewsCheckBox.isChecked();
            com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
            if (presenter != null) {
                androidx.databinding.ObservableBoolean presenterMarketingConsent1 = presenter.marketingConsent1;
                if (presenterMarketingConsent1 != null) {
                    presenterMarketingConsent1.set(termsNewsCheckBoxIsChecked);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an 18-slot array with the tagged views and with those
     * listed in sViewsWithIds; the private constructor then reads views out of that array by slot.
     */
    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observer slots, one for each observable presenter field, numbered
        // 0 to 8 for updateRegistration and onFieldChange. The views that follow must stay in the
        // order of the superclass constructor's parameters.
        super(bindingComponent, root, 9
            , (com.raldarel.android.senukai.utils.widgets.ErrorStateEditText) bindings[6]
            , (com.raldarel.android.senukai.utils.widgets.ErrorStateEditText) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (com.raldarel.android.senukai.utils.widgets.ErrorStateEditText) bindings[5]
            , (android.widget.CheckBox) bindings[13]
            , (com.raldarel.android.senukai.utils.widgets.PasswordToggleEditText) bindings[7]
            , (com.raldarel.android.senukai.utils.widgets.ErrorStateEditText) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            );
        // The layout's binding tags are needed only while mapBindings runs, so each bound view's
        // tag is cleared; setRootTag then ties root back to this binding.
        this.emailEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.termsCheckBox.setTag(null);
        this.phoneEditText.setTag(null);
        this.newsletterCheckBox.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.termsTextView = (android.widget.TextView) bindings[10];
        this.termsTextView.setTag(null);
        this.privacyTextView = (android.widget.TextView) bindings[11];
        this.privacyTextView.setTag(null);
        this.registerButton = (android.widget.Button) bindings[14];
        this.registerButton.setTag(null);
        this.hasPlasticCardContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.hasPlasticCardContainer.setTag(null);
        this.htmlLinkTextView = (android.widget.TextView) bindings[8];
        this.htmlLinkTextView.setTag(null);
        this.agreementTextView = (android.widget.TextView) bindings[9];
        this.agreementTextView.setTag(null);
        this.passwordEditText.setTag(null);
        this.physicalCardNumberEditText.setTag(null);
        this.termsNewsCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, so views are filled and listeners attached even if
        // setPresenter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 (flag 10) is included in every per-field mask
                // tested in executeBindings, for example 0x601 = 0x400 | 0x200 | 0x1, so a single
                // pass refreshes every view and also runs the listener-attachment block.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set; executeBindings zeroes the flags at its start, so this
        // turns false once a pass begins.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the variable id used for presenter, the same id passed to notifyPropertyChanged
        // below. Any other id returns false, so the caller can tell that the layout has no such
        // variable.
        if (15 == variableId) {
            setPresenter((com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x200 (flag 9) is part of every per-field mask, for example 0x602 = 0x400 | 0x200 |
            // 0x2. A new presenter therefore re-reads and re-registers all nine fields, but it
            // does not rerun the 0x400 listener block.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 15 changed, before the rebind is
        // requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n; for
        // example slot 3 (lastName) sets 0x8. A true return tells the framework to request a
        // rebind, while an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterCanAddPlasticCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterMarketingConsent2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenterLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePresenterHasPlasticCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterMarketingConsent1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePresenterFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePresenterEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePresenterPlasticCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other onChange helpers, reacts only to fieldId 0, the id an ObservableBoolean or
     * ObservableField sends when its value is set; any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangePresenterCanAddPlasticCard(androidx.databinding.ObservableBoolean Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPassword(androidx.databinding.ObservableField<java.lang.String> Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMarketingConsent2(androidx.databinding.ObservableBoolean Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterLastName(androidx.databinding.ObservableField<java.lang.String> Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterHasPlasticCard(androidx.databinding.ObservableBoolean Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMarketingConsent1(androidx.databinding.ObservableBoolean Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterFirstName(androidx.databinding.ObservableField<java.lang.String> Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEmail(androidx.databinding.ObservableField<java.lang.String> Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 is the highest bit set by a field change; bits 0x200 and 0x400 come only from
     * setPresenter and invalidateAll.
     */
    private boolean onChangePresenterPlasticCardNumber(androidx.databinding.ObservableField<java.lang.String> Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every field read in this pass comes from the same presenter, even if
        // setPresenter runs meanwhile.
        com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
        // presenter.canAddPlasticCard.get()
        boolean presenterCanAddPlasticCardGet = false;
        // presenter.password.get()
        java.lang.String presenterPasswordGet = null;
        // presenter.marketingConsent2.get()
        boolean presenterMarketingConsent2Get = false;
        // presenter.lastName.get()
        java.lang.String presenterLastNameGet = null;
        // presenter.hasPlasticCard.get()
        boolean presenterHasPlasticCardGet = false;
        // presenter.marketingConsent1.get()
        boolean presenterMarketingConsent1Get = false;
        // presenter.firstName.get()
        java.lang.String presenterFirstNameGet = null;
        // presenter.email.get()
        java.lang.String presenterEmailGet = null;
        // presenter.plasticCardNumber.get()
        java.lang.String presenterPlasticCardNumberGet = null;

        // 0x7ff covers all eleven flags. Each inner block tests its own field bit plus 0x600, so a
        // presenter swap or a full invalidation refreshes every field.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // Stays null when there is no presenter, so the value read below falls back to
                // false.
                androidx.databinding.ObservableBoolean presenterCanAddPlasticCard = null;
                if (presenter != null) {
                    // read presenter.canAddPlasticCard
                    presenterCanAddPlasticCard = presenter.canAddPlasticCard;
                }
                // Moves observer slot 0 onto the current canAddPlasticCard object; passing null
                // drops the old registration, so a replaced presenter's field no longer marks this
                // binding dirty.
                updateRegistration(0, presenterCanAddPlasticCard);
                if (presenterCanAddPlasticCard != null) {
                    // read presenter.canAddPlasticCard.get()
                    presenterCanAddPlasticCardGet = presenterCanAddPlasticCard.get();
                }
            }
            // Same pattern as slot 0, for slot 1 and presenter.password; the string stays null
            // when the presenter or the field is missing.
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> presenterPassword = null;
                if (presenter != null) {
                    // read presenter.password
                    presenterPassword = presenter.password;
                }
                updateRegistration(1, presenterPassword);
                if (presenterPassword != null) {
                    // read presenter.password.get()
                    presenterPasswordGet = presenterPassword.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.ObservableBoolean presenterMarketingConsent2 = null;
                if (presenter != null) {
                    // read presenter.marketingConsent2
                    presenterMarketingConsent2 = presenter.marketingConsent2;
                }
                updateRegistration(2, presenterMarketingConsent2);
                if (presenterMarketingConsent2 != null) {
                    // read presenter.marketingConsent2.get()
                    presenterMarketingConsent2Get = presenterMarketingConsent2.get();
                }
            }
            // Slot 3 watches presenter.lastName; its value is later written into phoneEditText.
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> presenterLastName = null;
                if (presenter != null) {
                    // read presenter.lastName
                    presenterLastName = presenter.lastName;
                }
                updateRegistration(3, presenterLastName);
                if (presenterLastName != null) {
                    // read presenter.lastName.get()
                    presenterLastNameGet = presenterLastName.get();
                }
            }
            // Slot 4 watches presenter.hasPlasticCard, whose value feeds two views further down.
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableBoolean presenterHasPlasticCard = null;
                if (presenter != null) {
                    // read presenter.hasPlasticCard
                    presenterHasPlasticCard = presenter.hasPlasticCard;
                }
                updateRegistration(4, presenterHasPlasticCard);
                if (presenterHasPlasticCard != null) {
                    // read presenter.hasPlasticCard.get()
                    presenterHasPlasticCardGet = presenterHasPlasticCard.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableBoolean presenterMarketingConsent1 = null;
                if (presenter != null) {
                    // read presenter.marketingConsent1
                    presenterMarketingConsent1 = presenter.marketingConsent1;
                }
                updateRegistration(5, presenterMarketingConsent1);
                if (presenterMarketingConsent1 != null) {
                    // read presenter.marketingConsent1.get()
                    presenterMarketingConsent1Get = presenterMarketingConsent1.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> presenterFirstName = null;
                if (presenter != null) {
                    // read presenter.firstName
                    presenterFirstName = presenter.firstName;
                }
                updateRegistration(6, presenterFirstName);
                if (presenterFirstName != null) {
                    // read presenter.firstName.get()
                    presenterFirstNameGet = presenterFirstName.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> presenterEmail = null;
                if (presenter != null) {
                    // read presenter.email
                    presenterEmail = presenter.email;
                }
                updateRegistration(7, presenterEmail);
                if (presenterEmail != null) {
                    // read presenter.email.get()
                    presenterEmailGet = presenterEmail.get();
                }
            }
            // Slot 8 watches presenter.plasticCardNumber; 0x700 is 0x400 | 0x200 | 0x100.
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> presenterPlasticCardNumber = null;
                if (presenter != null) {
                    // read presenter.plasticCardNumber
                    presenterPlasticCardNumber = presenter.plasticCardNumber;
                }
                updateRegistration(8, presenterPlasticCardNumber);
                if (presenterPlasticCardNumber != null) {
                    // read presenter.plasticCardNumber.get()
                    presenterPlasticCardNumberGet = presenterPlasticCardNumber.get();
                }
            }
        }
        // Example: only presenter.email changed, so the flags are 0x80; 0x80 & 0x680 is nonzero,
        // so emailEditText is updated, while every mask without 0x80 skips its view.
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, presenterEmailGet);
        }
        // Runs only after invalidateAll, not after setPresenter, and attaches the inverse
        // listeners, click listener and fixed resource texts once. The listeners look up
        // presenter when they fire, so a presenter swap needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            // The BeforeTextChanged, OnTextChanged and AfterTextChanged hooks are left null; only
            // the inverse listener is installed, so typing reaches presenter.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)emailChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)firstNameChangedListener);
            // Only the inverse listener is installed on termsCheckBox; the plain
            // OnCheckedChangeListener argument is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)hasPlasticCardChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)lastNameChangedListener);

            {

                // A string resource looked up through the checkbox's own resources becomes its
                // label; it does not depend on the presenter, so it is set only in this block.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsletterCheckBox, ((newsletterCheckBox.getResources()).getString(2131886571)));
            }


            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)marketingConsent1ChangedListener);

            {

                // One resource string is formatted with a second resource string as its argument.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsTextView, ((termsTextView.getResources()).getString(2131886568, (termsTextView.getResources()).getString(2131886606))));
            }

            {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacyTextView, ((privacyTextView.getResources()).getString(2131886569)));
            }

            // mCallback15 forwards the click to _internalCallbackOnClick with source id 1.
            this.registerButton.setOnClickListener(mCallback15);
            // The project adapter receives a formatted resource string and true; its effect on
            // htmlLinkTextView is defined in BindingAdapters.
            com.raldarel.android.senukai.utils.BindingAdapters.setHtmlTextValueWithUnderline(this.htmlLinkTextView, ((htmlLinkTextView.getResources()).getString(2131886566, (htmlLinkTextView.getResources()).getString(2131886209))), true);
            {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementTextView, ((agreementTextView.getResources()).getString(2131886567, (agreementTextView.getResources()).getString(2131886603))));
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)passwordChangedListener);

            {

                // Sets the hint rather than the text, so the card number itself can still come
                // from presenter.plasticCardNumber further down.
                this.physicalCardNumberEditText.setHint(((physicalCardNumberEditText.getResources()).getString(2131886320, (physicalCardNumberEditText.getResources()).getString(2131886597))));
            }


            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.physicalCardNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)plasticCardNumberChangedListener);

            {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsNewsCheckBox, ((termsNewsCheckBox.getResources()).getString(2131886570)));
            }


            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsNewsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)marketingConsent2ChangedListener);
        }
        // The value writes follow the listener block, so on the first pass each view gets its
        // listener before it gets its value.
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, presenterFirstNameGet);
        }
        // One boolean both checks termsCheckBox and sets the visibility of
        // hasPlasticCardContainer, so the two stay consistent after every pass that reads it.
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, presenterHasPlasticCardGet);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.hasPlasticCardContainer, presenterHasPlasticCardGet);
        }

        if ((dirtyFlags & 0x601L) != 0) {
            // presenter.canAddPlasticCard decides, through setVisibleOrGone, whether termsCheckBox
            // itself is displayed at all.
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.termsCheckBox, presenterCanAddPlasticCardGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, presenterLastNameGet);
        }


        if ((dirtyFlags & 0x604L) != 0) {
            // With no presenter, presenterMarketingConsent2Get stays false, so the box is
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newsletterCheckBox, presenterMarketingConsent2Get);
        }

        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, presenterPasswordGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // A null presenter or null field passes null here, which clears the card number field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.physicalCardNumberEditText, presenterPlasticCardNumberGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsNewsCheckBox, presenterMarketingConsent1Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter presenter = FragmentRegistrationBindingImpl.this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // sourceId is not checked because the only callback created in this class uses id 1. With
        // no presenter set, the click does nothing.
        if (presenterJavaLangObjectNull) {
            presenter.register();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.canAddPlasticCard
        flag 1 (0x2L): presenter.password
        flag 2 (0x4L): presenter.marketingConsent2
        flag 3 (0x8L): presenter.lastName
        flag 4 (0x10L): presenter.hasPlasticCard
        flag 5 (0x20L): presenter.marketingConsent1
        flag 6 (0x40L): presenter.firstName
        flag 7 (0x80L): presenter.email
        flag 8 (0x100L): presenter.plasticCardNumber
        flag 9 (0x200L): presenter
        flag 10 (0x400L): null
    flag mapping end*/
}
