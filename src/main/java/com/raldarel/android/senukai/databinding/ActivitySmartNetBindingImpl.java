/*
 * Connects the smart-net layout's views to a presenter and a presentation model by way of a bit
 * set of dirty inputs. Setting either variable, or a change in one of the presenter's three
 * Boolean LiveData values (showing balance, error, loading), ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose inputs changed: visibility from loading and error, the balance section, and
 * the card number, balance text and barcode from the model. Clicks on the manage-card button and
 * the barcode image reach _internalCallbackOnClick, which forwards them to whatever presenter is
 * set at that moment.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.BR;

public class ActivitySmartNetBindingImpl extends ActivitySmartNetBinding implements com.raldarel.android.senukai.generated.callback.OnClickListener.Listener {

    /**
     * Each key is a view id and each value the slot in the 18-entry bindings array where
     * mapBindings puts that view. This places the views that have no binding expressions at slots
     * 10 to 17.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362190, 10);
        sViewsWithIds.put(2131362188, 11);
        sViewsWithIds.put(2131362781, 12);
        sViewsWithIds.put(2131362015, 13);
        sViewsWithIds.put(2131362317, 14);
        sViewsWithIds.put(2131362651, 15);
        sViewsWithIds.put(2131362843, 16);
        sViewsWithIds.put(2131361980, 17);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * Shown only while not loading and with no error.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Visibility follows presenter.showingBalance alone.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout balanceLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView balanceText;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener manageCardCallback;
    /**
     * Both callbacks are built once in the constructor. manageCardCallback carries source id 2 and
     * this one carries id 1; _internalCallbackOnClick switches on those ids.
     */
    @Nullable
    public final android.view.View.OnClickListener barcodeCallback;

    /**
     * mapBindings fills 18 slots: 0 is the root ConstraintLayout, 1 to 9 are the views with
     * bindings, and 10 to 17 come from sViewsWithIds.
     */
    public ActivitySmartNetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivitySmartNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves observer slots 0, 1 and 2 for the showingBalance,
        // error and loading LiveData that executeBindings registers.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.raldarel.android.senukai.utils.views.BarcodeImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            );
        // Clears the tags mapBindings used to locate these views, now that they are held in
        // fields.
        this.manageCardButton.setTag(null);
        this.barcodeImage.setTag(null);
        this.cardNumberText.setTag(null);
        this.cardLayout.setTag(null);
        this.progressBar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.balanceLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.balanceLayout.setTag(null);
        this.balanceText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.balanceText.setTag(null);
        // Links the root view to this binding so that later lookups on that view find the existing
        // instance.
        setRootTag(root);
        // listeners
        manageCardCallback = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 2);
        barcodeCallback = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees every input as changed, including the
        // one-time click listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the all-bindings bit; it replaces any other bits. Every update block
                // in executeBindings either tests a mask containing 0x20 or depends on bits that a
                // 0x20 pass sets.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, whether from a setter, a LiveData
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller setting
        // variables generically can tell none was taken.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter) variable);
        }
        else if (BR.smartNetModel == variableId) {
            setSmartNetModel((com.raldarel.android.senukai.ui.smartnet.SmartNetPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter Presenter) {
        // Stored before the dirty bit is set, so a rebind triggered right away reads the new
        // presenter. Bit 0x8 makes executeBindings re-register all three LiveData observers on the
        // new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setSmartNetModel(@Nullable com.raldarel.android.senukai.ui.smartnet.SmartNetPresentationModel SmartNetModel) {
        // Bit 0x10 only affects the card number, balance text and barcode; the presenter-driven
        // visibility is left alone.
        this.mSmartNetModel = SmartNetModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.smartNetModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is showingBalance, 1 is
        // error, 2 is loading. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterShowingBalance((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterShowingBalance(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowingBalance, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true, which asks the base
        // class for a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterError, int fieldId) {
        // Bit 0x2 makes the loading block rerun, so the error value is re-read when not loading.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterLoading, int fieldId) {
        // Bit 0x4 triggers the loading-dependent visibility of the progress bar, scroll view and
        // content sections.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses the same presenter and model, even if a
        // setter runs concurrently.
        com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter presenter = mPresenter;
        com.raldarel.android.senukai.ui.smartnet.SmartNetPresentationModel smartNetModel = mSmartNetModel;
        java.lang.Boolean presenterShowingBalanceGetValue = null;
        java.lang.Boolean presenterLoadingGetValue = null;
        java.lang.Boolean presenterErrorGetValue = null;
        boolean notLoading = false;
        boolean notLoadingAndNotError = false;
        boolean notLoadingAndError = false;
        java.lang.String smartNetModelCardNumber = null;
        java.lang.String smartNetModelBalance = null;
        com.raldarel.android.senukai.data.models.response.smartnet.Barcode smartNetModelBarcode = null;

        // 0x2f covers all bindings, presenter, loading, error and showingBalance; the model bit
        // 0x10 is excluded.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 is all bindings, presenter or showingBalance.
            if ((dirtyFlags & 0x29L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> presenterShowingBalance = null;

                    if (presenter != null) {
                        // read presenter.showingBalance
                        presenterShowingBalance = presenter.showingBalance;
                    }
                    // Moves slot 0's observer to the current presenter's showingBalance. With no
                    // presenter the LiveData is null and no value is read.
                    updateLiveDataRegistration(0, presenterShowingBalance);

                    if (presenterShowingBalance != null) {
                        // read presenter.showingBalance.getValue()
                        presenterShowingBalanceGetValue = presenterShowingBalance.getValue();
                    }
            }
            // 0x2e includes the error bit 0x2, so an error change also recomputes notLoading and
            // the derived bits that decide whether error is read.
            if ((dirtyFlags & 0x2eL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> presenterLoading = null;

                    if (presenter != null) {
                        // read presenter.loading
                        presenterLoading = presenter.loading;
                    }
                    updateLiveDataRegistration(2, presenterLoading);

                    if (presenterLoading != null) {
                        // read presenter.loading.getValue()
                        presenterLoadingGetValue = presenterLoading.getValue();
                    }

                    // read !presenter.loading.getValue()
                    notLoading = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(presenterLoadingGetValue)));
                // safeUnbox turns a null loading value into false, so with no presenter, or before
                // loading has a value, notLoading is true. In that case 0x80 and 0x200 request the
                // error read below; otherwise 0x40 and 0x100 record the loading case.
                if((dirtyFlags & 0x2eL) != 0) {
                    if(notLoading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // 0x30 is the model bit or all bindings. With a null model all three values stay null and
        // null is passed to the setters below.
        if ((dirtyFlags & 0x30L) != 0) {

                if (smartNetModel != null) {
                    // read smartNetModel.cardNumber
                    smartNetModelCardNumber = smartNetModel.getCardNumber();
                    // read smartNetModel.balance
                    smartNetModelBalance = smartNetModel.getBalance();
                    // read smartNetModel.barcode
                    smartNetModelBarcode = smartNetModel.getBarcode();
                }
        }
        // 0x280 is set only when notLoading is true, so the error LiveData is read and observed in
        // slot 1 only while not loading.
        if ((dirtyFlags & 0x280L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> presenterError = null;

                if (presenter != null) {
                    // read presenter.error
                    presenterError = presenter.error;
                }
                updateLiveDataRegistration(1, presenterError);

                if (presenterError != null) {
                    // read presenter.error.getValue()
                    presenterErrorGetValue = presenterError.getValue();
                }

                // A null error unboxes to false, so notLoadingAndNotError becomes true; no error
                // value counts as no error.
                if ((dirtyFlags & 0x80L) != 0) {
                    // read !presenter.error.getValue()
                    notLoadingAndNotError = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(presenterErrorGetValue)));
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    // A null error unboxes to false here, so the error card stays hidden until
                    // error is explicitly true.
                    notLoadingAndError = androidx.databinding.ViewDataBinding.safeUnbox(presenterErrorGetValue);
                }
        }
        if ((dirtyFlags & 0x2eL) != 0) {
                // the error based values only apply while not loading
                if (!notLoading) {
                    notLoadingAndNotError = false;
                }
                if (!notLoading) {
                    notLoadingAndError = false;
                }
        }
        else {
                // These values are only applied under 0x2e, so outside that case resetting them
                // changes nothing on screen.
                notLoadingAndNotError = false;
                notLoadingAndError = false;
        }

        // Attached only on a full rebind. The callbacks are final and look up the presenter when
        // clicked, so a presenter change needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.manageCardButton.setOnClickListener(manageCardCallback);
            this.barcodeImage.setOnClickListener(barcodeCallback);
        }
        // Example: loading false and error true give notLoading true, then notLoadingAndNotError
        // false and notLoadingAndError true. The card layout shows, and the manage button and
        // content layout are hidden.
        if ((dirtyFlags & 0x2eL) != 0) {
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.manageCardButton, notLoadingAndNotError);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.cardLayout, notLoadingAndError);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.contentLayout, notLoadingAndNotError);
        }
        // Any model change rewrites all three views at once, even if only one of its values
        // differs.
        if ((dirtyFlags & 0x30L) != 0) {
            this.barcodeImage.setBarcode(smartNetModelBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, smartNetModelCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, smartNetModelBalance);
        }
        // 0x2c is all bindings, presenter or loading. An error change alone does not touch the
        // progress bar or scroll view. The progress bar gets the raw, possibly null, loading
        // Boolean.
        if ((dirtyFlags & 0x2cL) != 0) {
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.progressBar, presenterLoadingGetValue);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.scrollView, notLoading);
        }
        // Gets the raw, possibly null, showingBalance Boolean, set in the 0x29 block.
        if ((dirtyFlags & 0x29L) != 0) {
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.balanceLayout, presenterShowingBalanceGetValue);
        }
    }

    /**
     * sourceId is the id given to each callback in the constructor: 1 opens the barcode screen and
     * 2 opens card management. mPresenter is read when the click happens, so with no presenter set
     * the click does nothing, and an unknown id falls through with no action.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter
                com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter presenter1 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter1.openBarcodeScreen();
                }
                break;
            }
            case 2: {
                // presenter
                com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter presenter2 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull2 = false;



                presenterJavaLangObjectNull2 = (presenter2) != (null);
                if (presenterJavaLangObjectNull2) {


                    presenter2.openManageCard();
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: presenter.showingBalance
        0x2L: presenter.error
        0x4L: presenter.loading
        0x8L: presenter
        0x10L: smartNetModel
        0x20L: all bindings
        0x40L, 0x100L: presenter.loading is true
        0x80L, 0x200L: presenter.loading is false
    */
}
